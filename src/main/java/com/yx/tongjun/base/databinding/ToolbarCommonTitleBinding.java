/*
 * Binds the toolbar_common_title layout, whose root is an androidx Toolbar holding a back button,
 * an option image, a title and an option text. Both inflate methods end in bind, which resolves
 * the four children by id and reuses the root itself as the toolbar field. A NullPointerException
 * names the first child that is missing.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ToolbarCommonTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final TextView titleText;

  /**
   * The same object as the root, so it cannot be reported missing.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOption;

  /**
   * Reached only from bind after all four children are found.
   */
  private ToolbarCommonTitleBinding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull ImageView ivOption, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ivOption = ivOption;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but without attaching, leaving addView to the flag
    // below.
    View root = inflater.inflate(R.layout.toolbar_common_title, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommonTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is back_button, iv_option, title_text, then tv_option; the first null breaks
    // out with id set to that view.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = rootView.findViewById(id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Takes the root directly instead of looking it up, so id is not changed here and a
      // non-Toolbar root throws ClassCastException before tv_option is checked.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      return new ToolbarCommonTitleBinding((Toolbar) rootView, backButton, ivOption, titleText,
          toolbar, tvOption);
    }
    // A missing tv_option produces a message ending in ":id/tv_option".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
