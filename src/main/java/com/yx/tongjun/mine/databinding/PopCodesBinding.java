/*
 * Binds the pop_codes layout: a RelativeLayout root with an ImageView and a second child held as a
 * plain View, both found by ID. Inflation and binding follow the same path as the other bindings
 * here, and bind throws a NullPointerException naming the first child it cannot find. Both IDs are
 * the same as in PopCodeBinding; only the layout resource differs.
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

public final class PopCodesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCode;

  /**
   * Declared as View, so bind accepts any view type carrying this ID.
   */
  @NonNull
  public final View ivDis;

  private PopCodesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCode,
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
  public static PopCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent.
    // Attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.pop_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCodesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and a null result breaks out with id naming the failed lookup.
      id = R.id.iv_code;
      ImageView ivCode = (ImageView) rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_dis;
      View ivDis = rootView.findViewById(id);
      if (ivDis == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed root is not a RelativeLayout.
      return new PopCodesBinding((RelativeLayout) rootView, ivCode, ivDis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
