/*
 * Wraps the dialog_context_preview layout, whose root is a CardView, and exposes three buttons, an
 * EditText, a LinearLayout and two text views as public final fields. inflate creates the view
 * tree without letting the inflater attach it, then passes the root to bind. bind resolves seven
 * IDs in order and builds the instance only if all are found. The root is cast to CardView, so the
 * layout's top element must be of that class.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class DialogContextPreviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnStopSpeeching;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout llTitleSpeeching;

  @NonNull
  public final TextView tvTipsCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; only bind calls it, after every view has been found.
   */
  private DialogContextPreviewBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnStopSpeeching, @NonNull Button btnSure, @NonNull EditText editText,
      @NonNull LinearLayout llTitleSpeeching, @NonNull TextView tvTipsCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStopSpeeching = btnStopSpeeching;
    this.btnSure = btnSure;
    this.editText = editText;
    this.llTitleSpeeching = llTitleSpeeching;
    this.tvTipsCount = tvTipsCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContextPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back detached without
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContextPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_context_preview, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContextPreviewBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Example: if tv_tips_count is absent, the first six lookups pass, id is left at
    // R.id.tv_tips_count, and tv_title is never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_stop_speeching;
      Button btnStopSpeeching = rootView.findViewById(id);
      if (btnStopSpeeching == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.editText;
      // The result is cast to EditText, so a view of another class with this ID throws
      // ClassCastException instead of reaching the missing-view path.
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ll_title_speeching;
      LinearLayout llTitleSpeeching = rootView.findViewById(id);
      if (llTitleSpeeching == null) {
        break missingId;
      }

      id = R.id.tv_tips_count;
      TextView tvTipsCount = rootView.findViewById(id);
      if (tvTipsCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the root is another class, only after all
      // seven views were found.
      return new DialogContextPreviewBinding((CardView) rootView, btnCancel, btnStopSpeeching,
          btnSure, editText, llTitleSpeeching, tvTipsCount, tvTitle);
    }
    // The resource name of the ID that was not found becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
