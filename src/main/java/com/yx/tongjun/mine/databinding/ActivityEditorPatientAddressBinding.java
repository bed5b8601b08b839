/*
 * Binds the activity_editor_patient_address layout, whose root is a LinearLayout, to typed fields.
 * inflate creates the tree and passes it to bind, which finds nine views by ID and builds the
 * binding through the private constructor. One entry, includeToolbar, is an included layout, so
 * bind wraps it in its own ToolbarBinding and the outer binding stores that nested binding instead
 * of the raw View.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ActivityEditorPatientAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnDeal;

  @NonNull
  public final CheckBox cbIsDefault;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTel;

  /**
   * Holds the binding that ToolbarBinding.bind produced for the included view, not the included
   * View itself.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvClear;

  private ActivityEditorPatientAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnDeal, @NonNull CheckBox cbIsDefault,
      @NonNull EditText etAddress, @NonNull EditText etContent, @NonNull EditText etName,
      @NonNull EditText etTel, @NonNull ToolbarBinding includeToolbar, @NonNull TextView tvCity,
      @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDeal = btnDeal;
    this.cbIsDefault = cbIsDefault;
    this.etAddress = etAddress;
    this.etContent = etContent;
    this.etName = etName;
    this.etTel = etTel;
    this.includeToolbar = includeToolbar;
    this.tvCity = tvCity;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorPatientAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorPatientAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root even when a parent is
    // given. Attaching happens on the next line, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_editor_patient_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorPatientAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_deal;
      Button btnDeal = rootView.findViewById(id);
      if (btnDeal == null) {
        break missingId;
      }

      id = R.id.cb_is_default;
      CheckBox cbIsDefault = rootView.findViewById(id);
      if (cbIsDefault == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = rootView.findViewById(id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Looked up as a plain View because only its existence is checked here; its type is left to
      // ToolbarBinding.bind.
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view.
      // Because of the lookup order, a missing toolbar is reported before tv_city or tvClear are
      // even searched.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root class
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityEditorPatientAddressBinding((LinearLayout) rootView, btnAdd, btnDeal,
          cbIsDefault, etAddress, etContent, etName, etTel, binding_includeToolbar, tvCity,
          tvClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
