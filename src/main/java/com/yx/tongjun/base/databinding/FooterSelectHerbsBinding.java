/*
 * Binds the footer_select_herbs layout to its btnQuick button and keyword edit text. Both inflate
 * overloads go through bind, which requires both IDs under the root; the first one missing is
 * reported and no binding is made.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class FooterSelectHerbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQuick;

  @NonNull
  public final EditText keyword;

  /**
   * Private so that instances come only from bind, after every view reference has been checked
   * non-null.
   */
  private FooterSelectHerbsBinding(@NonNull LinearLayout rootView, @NonNull Button btnQuick,
      @NonNull EditText keyword) {
    this.rootView = rootView;
    this.btnQuick = btnQuick;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSelectHerbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterSelectHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent still shapes the root's layout
    // params, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.footer_select_herbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSelectHerbsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // btn_quick is checked first, so if both IDs are absent the error names btn_quick.
      id = R.id.btn_quick;
      Button btnQuick = rootView.findViewById(id);
      if (btnQuick == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = rootView.findViewById(id);
      if (keyword == null) {
        break missingId;
      }

      return new FooterSelectHerbsBinding((LinearLayout) rootView, btnQuick, keyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
