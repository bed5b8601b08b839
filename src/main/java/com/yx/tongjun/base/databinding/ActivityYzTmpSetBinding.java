/*
 * Binds the activity_yz_tmp_set layout, whose RelativeLayout root holds two buttons, a checkbox,
 * two Material ChipGroups, an EditText and an included toolbar. inflate builds the tree from the
 * layout resource and hands it to bind, and bind can also wrap a tree inflated elsewhere. bind
 * looks up seven IDs in a fixed order and binds the toolbar include through
 * ToolbarCommonTitleBinding. It returns an instance only if every lookup succeeds, and otherwise
 * throws with the resource name of the first missing ID.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.yx.tongjun.base.R;

public final class ActivityYzTmpSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommon;

  /**
   * Typed as MaterialButton while btnCommon is a plain Button, so the cast in bind throws
   * ClassCastException if the view with ID btn_done is not a MaterialButton.
   */
  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final CheckBox cbSave;

  @NonNull
  public final ChipGroup cgTaboo;

  @NonNull
  public final ChipGroup cgTime;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ToolbarCommonTitleBinding includeToolbar;

  private ActivityYzTmpSetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommon,
      @NonNull MaterialButton btnDone, @NonNull CheckBox cbSave, @NonNull ChipGroup cgTaboo,
      @NonNull ChipGroup cgTime, @NonNull EditText etRemark,
      @NonNull ToolbarCommonTitleBinding includeToolbar) {
    this.rootView = rootView;
    this.btnCommon = btnCommon;
    this.btnDone = btnDone;
    this.cbSave = cbSave;
    this.cgTaboo = cgTaboo;
    this.cgTime = cgTime;
    this.etRemark = etRemark;
    this.includeToolbar = includeToolbar;
  }

  /**
   * Returns RelativeLayout, matching the root cast in bind, so callers get that type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYzTmpSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYzTmpSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root rather than parent,
    // while parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_yz_tmp_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYzTmpSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_common;
      Button btnCommon = (Button) rootView.findViewById(id);
      if (btnCommon == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = (MaterialButton) rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cbSave;
      CheckBox cbSave = (CheckBox) rootView.findViewById(id);
      if (cbSave == null) {
        break missingId;
      }

      id = R.id.cg_taboo;
      ChipGroup cgTaboo = (ChipGroup) rootView.findViewById(id);
      if (cgTaboo == null) {
        break missingId;
      }

      id = R.id.cg_time;
      ChipGroup cgTime = (ChipGroup) rootView.findViewById(id);
      if (cgTime == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = (EditText) rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      // The toolbar is looked up last, and its nested bind can throw its own NullPointerException
      // naming an ID from the toolbar layout rather than from this one.
      id = R.id.includeToolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarCommonTitleBinding binding_includeToolbar = ToolbarCommonTitleBinding.bind(includeToolbar);

      return new ActivityYzTmpSetBinding((RelativeLayout) rootView, btnCommon, btnDone, cbSave,
          cgTaboo, cgTime, etRemark, binding_includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
