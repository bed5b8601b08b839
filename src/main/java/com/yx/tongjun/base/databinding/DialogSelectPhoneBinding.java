/*
 * Wraps the dialog_select_phone layout with a CardView root, exposing two buttons, an EditText and
 * a TextView. inflate turns the resource into a view tree, and bind resolves four IDs into public
 * final fields, throwing on the first one that is missing. The ID names mix styles, with
 * btn_cancel beside btnSure, etPhone and tvContact, and bind must use each exactly as the layout
 * declares it.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class DialogSelectPhoneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvContact;

  private DialogSelectPhoneBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull EditText etPhone, @NonNull TextView tvContact) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etPhone = etPhone;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root that bind casts.
    View root = inflater.inflate(R.layout.dialog_select_phone, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhoneBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Example: if etPhone is missing, btn_cancel and btnSure resolve, id is R.id.etPhone at the
    // break, and tvContact is never searched.
    missingId: {
      // DialogContextPreviewBinding also uses R.id.btn_cancel; findViewById searches only under
      // rootView, so the same ID in another layout does not interfere.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the root has another class.
      return new DialogSelectPhoneBinding((CardView) rootView, btnCancel, btnSure, etPhone,
          tvContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
