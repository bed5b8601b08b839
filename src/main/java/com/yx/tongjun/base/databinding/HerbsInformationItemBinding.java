/*
 * Wraps the herbs information item layout, a LinearLayout root with two TextViews and an
 * ImageView, so callers reach those views through final fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind finds each child by id and hands them to the private
 * constructor.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class HerbsInformationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView herbsName;

  @NonNull
  public final TextView herbsPrice;

  @NonNull
  public final ImageView ivXinBiao;

  private HerbsInformationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView herbsName, @NonNull TextView herbsPrice, @NonNull ImageView ivXinBiao) {
    this.rootView = rootView;
    this.herbsName = herbsName;
    this.herbsPrice = herbsPrice;
    this.ivXinBiao = ivXinBiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HerbsInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HerbsInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Because attachToRoot is
    // false, the inflater returns the layout root rather than the parent, which is what bind
    // needs. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.herbs_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HerbsInformationItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.herbs_name;
      TextView herbsName = rootView.findViewById(id);
      if (herbsName == null) {
        break missingId;
      }

      id = R.id.herbs_price;
      TextView herbsPrice = rootView.findViewById(id);
      if (herbsPrice == null) {
        break missingId;
      }

      id = R.id.ivXinBiao;
      ImageView ivXinBiao = rootView.findViewById(id);
      if (ivXinBiao == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even after
      // all three children were found.
      return new HerbsInformationItemBinding((LinearLayout) rootView, herbsName, herbsPrice,
          ivXinBiao);
    }
    // getResourceName turns the id left by the failing lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
