/*
 * Holds the root RelativeLayout of a load-more progress row. It exposes no child fields, so bind
 * only checks for null and casts, and both inflate paths finish in bind.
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

public final class LayoutCommonLoadMoreProgressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutCommonLoadMoreProgressbarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonLoadMoreProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonLoadMoreProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the result is detached; when it is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_common_load_more_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonLoadMoreProgressbarBinding bind(@NonNull View rootView) {
    // Gives an explicit NullPointerException with the message "rootView" instead of letting a null
    // reach the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout's top element is not a RelativeLayout.
    return new LayoutCommonLoadMoreProgressbarBinding((RelativeLayout) rootView);
  }
}
