/*
 * Binds a loading view made of a RelativeLayout root, also exposed as loadingLayout, plus a
 * progress bar and a prompt text found by ID. inflate hands the new root to bind. bind builds the
 * holder only when both children exist and otherwise throws, naming the missing one.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same instance as rootView.
   */
  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView loadingPromptText;

  private LayoutLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingLayout, @NonNull ProgressBar loadingProgressBar,
      @NonNull TextView loadingPromptText) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingPromptText = loadingPromptText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast happens before the lookups, so a wrong root type fails with a ClassCastException
      // whatever the children are.
      RelativeLayout loadingLayout = (RelativeLayout) rootView;

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // This lookup is reached only when the progress bar exists, so if both children are missing
      // the error names loading_progress_bar.
      id = R.id.loading_prompt_text;
      TextView loadingPromptText = rootView.findViewById(id);
      if (loadingPromptText == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((RelativeLayout) rootView, loadingLayout, loadingProgressBar,
          loadingPromptText);
    }
    // id still holds whichever ID broke out of the block, and it is resolved here to its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
