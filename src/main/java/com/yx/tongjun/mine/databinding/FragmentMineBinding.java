/*
 * Gives typed access to the views of the fragment_mine layout: a GridView, a RoundAngleImageView
 * from the app's widgets package, and two TextViews under a LinearLayout root. The two inflate
 * methods build the tree, optionally attach it to parent, and call bind. bind validates all four
 * ids before constructing, so no field of a returned instance is null.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridTubiao;

  @NonNull
  public final RoundAngleImageView ivImg;

  @NonNull
  public final TextView tvN;

  @NonNull
  public final TextView tvName;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull GridView gridTubiao,
      @NonNull RoundAngleImageView ivImg, @NonNull TextView tvN, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.gridTubiao = gridTubiao;
    this.ivImg = ivImg;
    this.tvN = tvN;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-based layout parameters,
    // while the attach decision stays in the check below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null result breaks out with id set to that view, so a
    // layout missing both tv_n and tv_name reports only tv_n.
    missingId: {
      id = R.id.grid_tubiao;
      GridView gridTubiao = rootView.findViewById(id);
      if (gridTubiao == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // The view with this id must be a RoundAngleImageView or a subclass; another class fails
      // with ClassCastException rather than the missing-view message.
      RoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_n;
      TextView tvN = rootView.findViewById(id);
      if (tvN == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only the cast of rootView remains unchecked; a non-LinearLayout root throws here after
      // every child was found.
      return new FragmentMineBinding((LinearLayout) rootView, gridTubiao, ivImg, tvN, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
