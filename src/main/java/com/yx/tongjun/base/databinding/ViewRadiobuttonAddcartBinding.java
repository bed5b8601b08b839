/*
 * Binds the view_radiobutton_addcart layout, whose root is itself a RadioButton with no child
 * views to look up, so the binding holds only that root.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

import java.util.Objects;

public final class ViewRadiobuttonAddcartBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ViewRadiobuttonAddcartBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadiobuttonAddcartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadiobuttonAddcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_radiobutton_addcart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadiobuttonAddcartBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard against a null root; it
    // throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the view is not a RadioButton.
    return new ViewRadiobuttonAddcartBinding((RadioButton) rootView);
  }
}
