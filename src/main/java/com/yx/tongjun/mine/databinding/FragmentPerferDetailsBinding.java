/*
 * Holds typed references to the views of the fragment_perfer_details layout, whose root is a
 * ScrollView rather than a LinearLayout. Required beneath it are four ImageViews, a RelativeLayout
 * and four TextViews. The inflate methods build this tree and pass it to bind, which can also wrap
 * an existing tree. bind resolves the nine ids in a fixed order and throws a NullPointerException
 * naming the first it cannot find, so a returned instance has every field non-null. getRoot
 * returns the ScrollView that bind was given.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class FragmentPerferDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivintrotion;

  @NonNull
  public final ImageView ivpositon;

  @NonNull
  public final ImageView ivtime;

  @NonNull
  public final RelativeLayout rladdress;

  @NonNull
  public final TextView tvIntrotion;

  @NonNull
  public final TextView tvIntrotioncontent;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTime;

  private FragmentPerferDetailsBinding(@NonNull ScrollView rootView, @NonNull ImageView ivPhone,
      @NonNull ImageView ivintrotion, @NonNull ImageView ivpositon, @NonNull ImageView ivtime,
      @NonNull RelativeLayout rladdress, @NonNull TextView tvIntrotion,
      @NonNull TextView tvIntrotioncontent, @NonNull TextView tvPosition, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.ivintrotion = ivintrotion;
    this.ivpositon = ivpositon;
    this.ivtime = ivtime;
    this.rladdress = rladdress;
    this.tvIntrotion = tvIntrotion;
    this.tvIntrotioncontent = tvIntrotioncontent;
    this.tvPosition = tvPosition;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the ScrollView layout parameters suited to parent without
    // adding it. The manual addView then attaches only when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_perfer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerferDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow field order, and each break leaves id set to the failed lookup. For
    // example, if ivtime is missing, the three images before it were found, the five views after
    // it are never searched, and the message names ivtime.
    missingId: {
      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivintrotion;
      ImageView ivintrotion = rootView.findViewById(id);
      if (ivintrotion == null) {
        break missingId;
      }

      id = R.id.ivpositon;
      ImageView ivpositon = rootView.findViewById(id);
      if (ivpositon == null) {
        break missingId;
      }

      id = R.id.ivtime;
      ImageView ivtime = rootView.findViewById(id);
      if (ivtime == null) {
        break missingId;
      }

      // A RelativeLayout is required for this id; a view of another class with this id throws
      // ClassCastException instead of the missing-view error.
      id = R.id.rladdress;
      RelativeLayout rladdress = rootView.findViewById(id);
      if (rladdress == null) {
        break missingId;
      }

      id = R.id.tv_introtion;
      TextView tvIntrotion = rootView.findViewById(id);
      if (tvIntrotion == null) {
        break missingId;
      }

      id = R.id.tv_introtioncontent;
      TextView tvIntrotioncontent = rootView.findViewById(id);
      if (tvIntrotioncontent == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast to ScrollView is the last step, so a layout with all nine children but a
      // different root class still fails here.
      return new FragmentPerferDetailsBinding((ScrollView) rootView, ivPhone, ivintrotion,
          ivpositon, ivtime, rladdress, tvIntrotion, tvIntrotioncontent, tvPosition, tvTime);
    }
    // The message uses the resource name of the missing id, which is what a maintainer needs to
    // search the layout for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
