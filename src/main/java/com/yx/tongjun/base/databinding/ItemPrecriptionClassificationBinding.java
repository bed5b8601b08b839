/*
 * Binds item_precription_classification: a LinearLayout root, a title text view and a child found
 * by the b_view ID that is kept only as a plain View. bind checks b_view first, then tv_title, and
 * builds the instance once both exist.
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

public final class ItemPrecriptionClassificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any widget class under b_view passes the lookup; callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View bView;

  @NonNull
  public final TextView tvTitle;

  private ItemPrecriptionClassificationBinding(@NonNull LinearLayout rootView, @NonNull View bView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bView = bView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrecriptionClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrecriptionClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; addView attaches it when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_precription_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrecriptionClassificationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.b_view;
      View bView = rootView.findViewById(id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other type.
      return new ItemPrecriptionClassificationBinding((LinearLayout) rootView, bView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
