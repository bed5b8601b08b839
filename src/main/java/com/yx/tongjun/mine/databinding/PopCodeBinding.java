/*
 * Binds the pop_code layout, whose RelativeLayout root holds an ImageView and a second child kept
 * only as a plain View. Either inflate call feeds the new tree to bind, which fetches both
 * children by ID and throws a NullPointerException naming the first one not found.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class PopCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCode;

  /**
   * Typed as View, so any view class carrying this ID satisfies bind, and callers get only View
   * methods.
   */
  @NonNull
  public final View ivDis;

  private PopCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCode,
      @NonNull View ivDis) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivDis = ivDis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes layout params. The view is attached below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = (ImageView) rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_dis;
      // There is no cast here, so this lookup can fail only by returning null.
      View ivDis = rootView.findViewById(id);
      if (ivDis == null) {
        break missingId;
      }

      return new PopCodeBinding((RelativeLayout) rootView, ivCode, ivDis);
    }
    // id holds whichever of the two IDs was looked up last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
