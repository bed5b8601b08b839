/*
 * Binds the text_item layout, whose root is itself the only view, a TextView exposed both as
 * getRoot and as text1. No child lookup is needed, so bind only checks for null and casts.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class TextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private TextItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // Explicit check, because with no findViewById call a null root would otherwise only fail
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as text1, so both fields refer to the same TextView; a root that is not a
    // TextView throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new TextItemBinding((TextView) rootView, text1);
  }
}
