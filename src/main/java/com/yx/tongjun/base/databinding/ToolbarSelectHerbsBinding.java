/*
 * Binds the toolbar_select_herbs layout, whose root is an androidx Toolbar holding a back button,
 * two title TextViews and an option text. Inflation delegates to bind, which finds the four
 * children by id, reuses the root as the toolbar field and throws a NullPointerException naming
 * the first absent child.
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

public final class ToolbarSelectHerbsBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleText;

  /**
   * The root itself, so no id lookup can fail for it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOption;

  /**
   * Only bind calls this, with all children already resolved.
   */
  private ToolbarSelectHerbsBinding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull TextView titleContent, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleContent = titleContent;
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
  public static ToolbarSelectHerbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSelectHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below.
    View root = inflater.inflate(R.layout.toolbar_select_herbs, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSelectHerbsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is back_button, title_content, title_text, tv_option; a null at any step breaks out
    // with id naming that view.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Uses the root directly, so it leaves id unchanged, and a root of another type throws
      // ClassCastException at this point.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      return new ToolbarSelectHerbsBinding((Toolbar) rootView, backButton, titleContent, titleText,
          toolbar, tvOption);
    }
    // For example, a tree without title_content reports a name ending in ":id/title_content", and
    // later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
