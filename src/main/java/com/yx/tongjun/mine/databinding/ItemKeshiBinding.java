/*
 * Binds the item_keshi layout, a LinearLayout root, to its single TextView tv_keshi. inflate
 * builds the tree and calls bind, which either returns the holder or throws naming the missing id.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ItemKeshiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKeshi;

  private ItemKeshiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKeshi) {
    this.rootView = rootView;
    this.tvKeshi = tvKeshi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The root is attached by hand below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_keshi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeshiBinding bind(@NonNull View rootView) {
    // With just one required view, a plain check and throw stands in for the labelled block used
    // when there are several lookups, and the resulting message is the same.
    int id = R.id.tv_keshi;
    TextView tvKeshi = rootView.findViewById(id);
    if (tvKeshi == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast assumes a LinearLayout root. A root of another type throws ClassCastException here.
    return new ItemKeshiBinding((LinearLayout) rootView, tvKeshi);
  }
}
