/*
 * Binds the bottom_dialog layout, a LinearLayout root holding a TextView and a MyGridView, either
 * by inflation or from an existing tree via bind.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;
import com.yx.tongjun.widgets.MyGridView;

public final class BottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancle;

  /**
   * Typed as MyGridView, so the cast in bind throws ClassCastException if the view with ID grid is
   * any other type.
   */
  @NonNull
  public final MyGridView grid;

  private BottomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull MyGridView grid) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.grid = grid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's LayoutParams; attaching is done below so that the inflater
    // returns the root itself for bind.
    View root = inflater.inflate(R.layout.bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancle;
      TextView cancle = (TextView) rootView.findViewById(id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.grid;
      MyGridView grid = (MyGridView) rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      return new BottomDialogBinding((LinearLayout) rootView, cancle, grid);
    }
    // cancle is checked before grid, so if both are missing the message names cancle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
