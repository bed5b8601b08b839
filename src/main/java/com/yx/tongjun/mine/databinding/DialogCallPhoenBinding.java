/*
 * Holds typed references to the views of the dialog_call_phoen layout: a LinearLayout root
 * containing two Buttons, three inner LinearLayouts, two plain Views, a RelativeLayout and a
 * TextView. Both inflate methods build the tree from that layout and hand it to bind, which can
 * also be called on a tree that already exists. bind resolves all nine children in a fixed order
 * and throws on the first it cannot find, so every public field of a built instance is non-null.
 * getRoot returns the same LinearLayout that bind was given.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class DialogCallPhoenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final View divider;

  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final LinearLayout transverseLine;

  @NonNull
  public final TextView tvDlgContent;

  private DialogCallPhoenBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull LinearLayout buttonView, @NonNull LinearLayout buttons,
      @NonNull View divider, @NonNull View line1, @NonNull RelativeLayout rlContent,
      @NonNull LinearLayout transverseLine, @NonNull TextView tvDlgContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.buttonView = buttonView;
    this.buttons = buttons;
    this.divider = divider;
    this.line1 = line1;
    this.rlContent = rlContent;
    this.transverseLine = transverseLine;
    this.tvDlgContent = tvDlgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallPhoenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout parameters from a
    // container; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallPhoenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout parameters for that
    // parent without adding it. The explicit addView then attaches only on request, and bind runs
    // either way.
    View root = inflater.inflate(R.layout.dialog_call_phoen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallPhoenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nine nested ifs: any break skips the constructor and falls
    // to the error path with id still holding the id that was not found. For example, if btn_sure
    // is absent, id equals R.id.btn_sure when the block exits, and the btn_cancel already found is
    // discarded.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.button_view;
      LinearLayout buttonView = rootView.findViewById(id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      // divider and line1 are typed as plain View, so a view of any class with these ids passes
      // the lookup.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.transverse_line;
      LinearLayout transverseLine = rootView.findViewById(id);
      if (transverseLine == null) {
        break missingId;
      }

      id = R.id.tv_dlg_content;
      TextView tvDlgContent = rootView.findViewById(id);
      if (tvDlgContent == null) {
        break missingId;
      }

      // This cast is the only type check on rootView itself. A root that is not a LinearLayout
      // throws ClassCastException, and only after all nine children were found.
      return new DialogCallPhoenBinding((LinearLayout) rootView, btnCancel, btnSure, buttonView,
          buttons, divider, line1, rlContent, transverseLine, tvDlgContent);
    }
    // getResourceName turns the numeric id into a readable resource name for the message, so the
    // error names the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
