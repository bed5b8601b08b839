/*
 * Binds a no-permission view that consists of its RelativeLayout root alone, exposed both through
 * getRoot and as noPermissionLayout. bind needs no lookups: it checks for null, casts, and stores
 * the same view twice.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class LayoutNotHavePermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout noPermissionLayout;

  private LayoutNotHavePermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noPermissionLayout) {
    this.rootView = rootView;
    this.noPermissionLayout = noPermissionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotHavePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotHavePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_not_have_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotHavePermissionBinding bind(@NonNull View rootView) {
    // This explicit null check gives a named NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A ClassCastException is thrown here if the layout's top element is not a RelativeLayout.
    RelativeLayout noPermissionLayout = (RelativeLayout) rootView;

    return new LayoutNotHavePermissionBinding((RelativeLayout) rootView, noPermissionLayout);
  }
}
