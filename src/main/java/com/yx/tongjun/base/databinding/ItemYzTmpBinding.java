/*
 * Binds one LinearLayout row holding two text views and two material buttons, and exposes each as
 * a final field. inflate creates the row and hands it to bind, which looks up the four children by
 * ID. The holder is built only when all four are present; otherwise bind throws, naming the first
 * absent one.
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

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.base.R;

public final class ItemYzTmpBinding implements ViewBinding {
  /**
   * This is the outermost view of the row, and bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adviceContent;

  @NonNull
  public final TextView adviceTime;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnEdit;

  private ItemYzTmpBinding(@NonNull LinearLayout rootView, @NonNull TextView adviceContent,
      @NonNull TextView adviceTime, @NonNull MaterialButton btnDelete,
      @NonNull MaterialButton btnEdit) {
    this.rootView = rootView;
    this.adviceContent = adviceContent;
    this.adviceTime = adviceTime;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYzTmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYzTmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching so that the addView below is the only attachment; a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_yz_tmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYzTmpBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order: advice_content, advice_time, btn_delete, btn_edit. The first
    // null stops the rest, so a row missing both buttons reports btn_delete.
    missingId: {
      id = R.id.advice_content;
      TextView adviceContent = rootView.findViewById(id);
      if (adviceContent == null) {
        break missingId;
      }

      id = R.id.advice_time;
      TextView adviceTime = rootView.findViewById(id);
      if (adviceTime == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      MaterialButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      return new ItemYzTmpBinding((LinearLayout) rootView, adviceContent, adviceTime, btnDelete,
          btnEdit);
    }
    // Turns the numeric ID still held in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
