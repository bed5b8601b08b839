/*
 * Binds the activity_service_setting layout, under a LinearLayout root, to seventeen child views.
 * These are seven TextViews, two EditText inputs, a CheckBox, an ImageView, three nested layouts
 * and three entries typed only as View. inflate produces the view tree, and bind walks the
 * seventeen ids in declaration order, casting each found view and stopping at the first that is
 * absent. The private constructor runs only when every lookup succeeds, so all public fields are
 * final and non-null for the life of the binding.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ActivityServiceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the two fee-setting views are typed as plain View; bind does no cast for them,
   * so any view class may carry these ids.
   */
  @NonNull
  public final View defaultDoseSettingView;

  @NonNull
  public final TextView defaultFeeEveryTime;

  @NonNull
  public final View defaultFeeSettingView;

  @NonNull
  public final View defaultFeeSettingtwoView;

  @NonNull
  public final TextView docFeeEveryTime;

  @NonNull
  public final EditText etDoc;

  @NonNull
  public final EditText etFees;

  @NonNull
  public final CheckBox isConvert;

  @NonNull
  public final LinearLayout isQyxbhs;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlDefaultDose;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final TextView tvDefaultDose;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private ActivityServiceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull View defaultDoseSettingView, @NonNull TextView defaultFeeEveryTime,
      @NonNull View defaultFeeSettingView, @NonNull View defaultFeeSettingtwoView,
      @NonNull TextView docFeeEveryTime, @NonNull EditText etDoc, @NonNull EditText etFees,
      @NonNull CheckBox isConvert, @NonNull LinearLayout isQyxbhs,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlDefaultDose,
      @NonNull TextView save, @NonNull ImageView tips, @NonNull TextView tvDefaultDose,
      @NonNull TextView tvStandard, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.defaultDoseSettingView = defaultDoseSettingView;
    this.defaultFeeEveryTime = defaultFeeEveryTime;
    this.defaultFeeSettingView = defaultFeeSettingView;
    this.defaultFeeSettingtwoView = defaultFeeSettingtwoView;
    this.docFeeEveryTime = docFeeEveryTime;
    this.etDoc = etDoc;
    this.etFees = etFees;
    this.isConvert = isConvert;
    this.isQyxbhs = isQyxbhs;
    this.relativeLayout = relativeLayout;
    this.rlDefaultDose = rlDefaultDose;
    this.save = save;
    this.tips = tips;
    this.tvDefaultDose = tvDefaultDose;
    this.tvStandard = tvStandard;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing; the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, leaving parent to supply layout params only. The
    // manual addView below throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_service_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceSettingBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before every search, so a break leaves it on the failing id. If both
    // et_doc and tips were absent, the message would name et_doc, because it is checked first.
    missingId: {
      id = R.id.default_dose_setting_view;
      // No cast is applied, so only a missing view, not a wrong view class, can stop binding at
      // this step.
      View defaultDoseSettingView = rootView.findViewById(id);
      if (defaultDoseSettingView == null) {
        break missingId;
      }

      id = R.id.default_fee_every_time;
      TextView defaultFeeEveryTime = (TextView) rootView.findViewById(id);
      if (defaultFeeEveryTime == null) {
        break missingId;
      }

      id = R.id.default_fee_setting_view;
      View defaultFeeSettingView = rootView.findViewById(id);
      if (defaultFeeSettingView == null) {
        break missingId;
      }

      id = R.id.default_fee_settingtwo_view;
      View defaultFeeSettingtwoView = rootView.findViewById(id);
      if (defaultFeeSettingtwoView == null) {
        break missingId;
      }

      id = R.id.doc_fee_every_time;
      TextView docFeeEveryTime = (TextView) rootView.findViewById(id);
      if (docFeeEveryTime == null) {
        break missingId;
      }

      id = R.id.et_doc;
      EditText etDoc = (EditText) rootView.findViewById(id);
      if (etDoc == null) {
        break missingId;
      }

      id = R.id.et_fees;
      EditText etFees = (EditText) rootView.findViewById(id);
      if (etFees == null) {
        break missingId;
      }

      id = R.id.is_convert;
      // The view with is_convert must be a CheckBox or subclass; a view of another type throws
      // ClassCastException here instead of reaching the missing-id exception.
      CheckBox isConvert = (CheckBox) rootView.findViewById(id);
      if (isConvert == null) {
        break missingId;
      }

      id = R.id.is_qyxbhs;
      LinearLayout isQyxbhs = (LinearLayout) rootView.findViewById(id);
      if (isQyxbhs == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_default_dose;
      RelativeLayout rlDefaultDose = (RelativeLayout) rootView.findViewById(id);
      if (rlDefaultDose == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = (ImageView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_default_dose;
      TextView tvDefaultDose = (TextView) rootView.findViewById(id);
      if (tvDefaultDose == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = (TextView) rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The seven TextViews, the
      // three plain Views and the two EditTexts share types, so a swapped pair would still compile
      // but bind the wrong views.
      return new ActivityServiceSettingBinding((LinearLayout) rootView, defaultDoseSettingView,
          defaultFeeEveryTime, defaultFeeSettingView, defaultFeeSettingtwoView, docFeeEveryTime,
          etDoc, etFees, isConvert, isQyxbhs, relativeLayout, rlDefaultDose, save, tips,
          tvDefaultDose, tvStandard, tvState, tvTitle);
    }
    // getResourceName converts the failing int id into its package:type/entry name, so the
    // NullPointerException message ends with entries such as id/et_doc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
