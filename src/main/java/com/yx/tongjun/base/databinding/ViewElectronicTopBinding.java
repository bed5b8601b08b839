/*
 * Wraps the views of the view_electronic_top layout, whose root is a LinearLayout, in one object
 * with a final, typed field per child, so callers avoid repeated id lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind resolves every child id in a
 * fixed order and only then calls the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled binding.
 * All fields are set once in the constructor and never reassigned.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.base.R;

/**
 * Instances come only from bind, directly or through inflate, and bind null-checks each child
 * before construction, so every public field holds a view found in the tree.
 */
public final class ViewElectronicTopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of two RadioGroup fields; bind looks this one up first, so a layout lacking RG_gridview
   * reports that id before any other missing view.
   */
  @NonNull
  public final RadioGroup RGGridview;

  @NonNull
  public final RelativeLayout caseTemplate;

  @NonNull
  public final MaterialButton classicPrescription;

  @NonNull
  public final MaterialButton commonlyUsedPrescription;

  @NonNull
  public final TextView delPhoto;

  @NonNull
  public final TextView drugAmount;

  @NonNull
  public final LinearLayout drugAmountRl;

  @NonNull
  public final LinearLayout editorHerbs;

  @NonNull
  public final TextView epSort;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivTips1;

  @NonNull
  public final LinearLayout llKelipinpai;

  /**
   * Typed as TextView, matching its lookup in bind, so only TextView methods apply even though the
   * other fields with this prefix are LinearLayouts.
   */
  @NonNull
  public final TextView llOther;

  @NonNull
  public final LinearLayout llSpec;

  @NonNull
  public final LinearLayout llTangYao;

  @NonNull
  public final LinearLayout llTips1;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout photoLl;

  @NonNull
  public final RelativeLayout photoRl;

  @NonNull
  public final ImageView photoSelect;

  @NonNull
  public final RelativeLayout photoSelectLl;

  @NonNull
  public final TextView photoTag;

  @NonNull
  public final ImageView potionAddIv;

  @NonNull
  public final ImageView potionSubtractIv;

  @NonNull
  public final LinearLayout prescription;

  @NonNull
  public final EditText prescriptionName;

  @NonNull
  public final LinearLayout prescriptionRl;

  /**
   * These three RadioButton fields are independent references; bind does not check which
   * RadioGroup, if any, contains them.
   */
  @NonNull
  public final RadioButton rbGuanchang;

  @NonNull
  public final RadioButton rbNeifu;

  @NonNull
  public final RadioButton rbWaiyong;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager, so callers must
   * configure the list themselves.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resetChoosePhoto;

  @NonNull
  public final RadioGroup rgFuyong;

  @NonNull
  public final CheckBox savePrescription;

  @NonNull
  public final LinearLayout savePrescriptionLl;

  @NonNull
  public final TextView tvAccordingNumber;

  @NonNull
  public final TextView tvG;

  @NonNull
  public final TextView tvHideValue;

  @NonNull
  public final TextView tvKeliName;

  @NonNull
  public final TextView tvPharmacy;

  @NonNull
  public final TextView tvPrescription;

  @NonNull
  public final TextView tvRemovePrescription;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvSwitchPharmacy;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTishi;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final TextView tvType;

  /**
   * Held as a plain View, so only View-level calls such as changing visibility are available
   * without a cast.
   */
  @NonNull
  public final View vTopDivider;

  @NonNull
  public final TextView xinghao;

  /**
   * Only stores its arguments. Twenty parameters share the TextView type, so the argument order in
   * bind must match this list exactly; swapping two same-typed arguments still compiles but wires
   * the wrong view to a field.
   */
  private ViewElectronicTopBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup RGGridview,
      @NonNull RelativeLayout caseTemplate, @NonNull MaterialButton classicPrescription,
      @NonNull MaterialButton commonlyUsedPrescription, @NonNull TextView delPhoto,
      @NonNull TextView drugAmount, @NonNull LinearLayout drugAmountRl,
      @NonNull LinearLayout editorHerbs, @NonNull TextView epSort, @NonNull EditText etNum,
      @NonNull ImageView ivAdd, @NonNull ImageView ivTips1, @NonNull LinearLayout llKelipinpai,
      @NonNull TextView llOther, @NonNull LinearLayout llSpec, @NonNull LinearLayout llTangYao,
      @NonNull LinearLayout llTips1, @NonNull LinearLayout llType, @NonNull ImageView photo,
      @NonNull LinearLayout photoLl, @NonNull RelativeLayout photoRl,
      @NonNull ImageView photoSelect, @NonNull RelativeLayout photoSelectLl,
      @NonNull TextView photoTag, @NonNull ImageView potionAddIv,
      @NonNull ImageView potionSubtractIv, @NonNull LinearLayout prescription,
      @NonNull EditText prescriptionName, @NonNull LinearLayout prescriptionRl,
      @NonNull RadioButton rbGuanchang, @NonNull RadioButton rbNeifu,
      @NonNull RadioButton rbWaiyong, @NonNull RecyclerView recyclerView,
      @NonNull TextView resetChoosePhoto, @NonNull RadioGroup rgFuyong,
      @NonNull CheckBox savePrescription, @NonNull LinearLayout savePrescriptionLl,
      @NonNull TextView tvAccordingNumber, @NonNull TextView tvG, @NonNull TextView tvHideValue,
      @NonNull TextView tvKeliName, @NonNull TextView tvPharmacy, @NonNull TextView tvPrescription,
      @NonNull TextView tvRemovePrescription, @NonNull TextView tvSpec,
      @NonNull TextView tvSwitchPharmacy, @NonNull TextView tvTips1, @NonNull TextView tvTishi,
      @NonNull TextView tvTotalWeight, @NonNull TextView tvType, @NonNull View vTopDivider,
      @NonNull TextView xinghao) {
    this.rootView = rootView;
    this.RGGridview = RGGridview;
    this.caseTemplate = caseTemplate;
    this.classicPrescription = classicPrescription;
    this.commonlyUsedPrescription = commonlyUsedPrescription;
    this.delPhoto = delPhoto;
    this.drugAmount = drugAmount;
    this.drugAmountRl = drugAmountRl;
    this.editorHerbs = editorHerbs;
    this.epSort = epSort;
    this.etNum = etNum;
    this.ivAdd = ivAdd;
    this.ivTips1 = ivTips1;
    this.llKelipinpai = llKelipinpai;
    this.llOther = llOther;
    this.llSpec = llSpec;
    this.llTangYao = llTangYao;
    this.llTips1 = llTips1;
    this.llType = llType;
    this.photo = photo;
    this.photoLl = photoLl;
    this.photoRl = photoRl;
    this.photoSelect = photoSelect;
    this.photoSelectLl = photoSelectLl;
    this.photoTag = photoTag;
    this.potionAddIv = potionAddIv;
    this.potionSubtractIv = potionSubtractIv;
    this.prescription = prescription;
    this.prescriptionName = prescriptionName;
    this.prescriptionRl = prescriptionRl;
    this.rbGuanchang = rbGuanchang;
    this.rbNeifu = rbNeifu;
    this.rbWaiyong = rbWaiyong;
    this.recyclerView = recyclerView;
    this.resetChoosePhoto = resetChoosePhoto;
    this.rgFuyong = rgFuyong;
    this.savePrescription = savePrescription;
    this.savePrescriptionLl = savePrescriptionLl;
    this.tvAccordingNumber = tvAccordingNumber;
    this.tvG = tvG;
    this.tvHideValue = tvHideValue;
    this.tvKeliName = tvKeliName;
    this.tvPharmacy = tvPharmacy;
    this.tvPrescription = tvPrescription;
    this.tvRemovePrescription = tvRemovePrescription;
    this.tvSpec = tvSpec;
    this.tvSwitchPharmacy = tvSwitchPharmacy;
    this.tvTips1 = tvTips1;
    this.tvTishi = tvTishi;
    this.tvTotalWeight = tvTotalWeight;
    this.tvType = tvType;
    this.vTopDivider = vTopDivider;
    this.xinghao = xinghao;
  }

  /**
   * Narrows the View return type of the interface to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the LayoutInflater ignores the
   * root's layout_ attributes, so the caller must supply layout params when it later adds the
   * root.
   */
  @NonNull
  public static ViewElectronicTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewElectronicTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply LayoutParams for the root, but attachment is always
    // declined here; attaching inside inflate would make it return the parent instead of the
    // layout root, which bind needs.
    View root = inflater.inflate(R.layout.view_electronic_top, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the parent already contains
      // the incomplete layout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere; that root must be a LinearLayout, or the cast at
   * construction throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ViewElectronicTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // id is declared outside this labeled block so its value survives a break. Each failed check
    // jumps straight past the block to the error code with one break; running to the end of the
    // block means every lookup succeeded and the method returns from inside it.
    missingId: {
      id = R.id.RG_gridview;
      // findViewById searches rootView and its descendants; its generic result is cast to the
      // declared type, so a view with this id but another type throws ClassCastException here
      // rather than a missing-view error.
      RadioGroup RGGridview = rootView.findViewById(id);
      if (RGGridview == null) {
        break missingId;
      }

      id = R.id.case_template;
      RelativeLayout caseTemplate = rootView.findViewById(id);
      if (caseTemplate == null) {
        break missingId;
      }

      id = R.id.classic_prescription;
      MaterialButton classicPrescription = rootView.findViewById(id);
      if (classicPrescription == null) {
        break missingId;
      }

      id = R.id.commonly_used_prescription;
      MaterialButton commonlyUsedPrescription = rootView.findViewById(id);
      if (commonlyUsedPrescription == null) {
        break missingId;
      }

      id = R.id.del_photo;
      TextView delPhoto = rootView.findViewById(id);
      if (delPhoto == null) {
        break missingId;
      }

      id = R.id.drug_amount;
      TextView drugAmount = rootView.findViewById(id);
      if (drugAmount == null) {
        break missingId;
      }

      id = R.id.drug_amount_rl;
      LinearLayout drugAmountRl = rootView.findViewById(id);
      if (drugAmountRl == null) {
        break missingId;
      }

      id = R.id.editor_herbs;
      LinearLayout editorHerbs = rootView.findViewById(id);
      if (editorHerbs == null) {
        break missingId;
      }

      id = R.id.ep_sort;
      TextView epSort = rootView.findViewById(id);
      if (epSort == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_tips1;
      ImageView ivTips1 = rootView.findViewById(id);
      if (ivTips1 == null) {
        break missingId;
      }

      id = R.id.ll_kelipinpai;
      LinearLayout llKelipinpai = rootView.findViewById(id);
      if (llKelipinpai == null) {
        break missingId;
      }

      id = R.id.llOther;
      TextView llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.llSpec;
      LinearLayout llSpec = rootView.findViewById(id);
      if (llSpec == null) {
        break missingId;
      }

      id = R.id.llTangYao;
      LinearLayout llTangYao = rootView.findViewById(id);
      if (llTangYao == null) {
        break missingId;
      }

      id = R.id.ll_tips1;
      LinearLayout llTips1 = rootView.findViewById(id);
      if (llTips1 == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_ll;
      LinearLayout photoLl = rootView.findViewById(id);
      if (photoLl == null) {
        break missingId;
      }

      id = R.id.photo_rl;
      RelativeLayout photoRl = rootView.findViewById(id);
      if (photoRl == null) {
        break missingId;
      }

      id = R.id.photo_select;
      ImageView photoSelect = rootView.findViewById(id);
      if (photoSelect == null) {
        break missingId;
      }

      id = R.id.photo_select_ll;
      RelativeLayout photoSelectLl = rootView.findViewById(id);
      if (photoSelectLl == null) {
        break missingId;
      }

      id = R.id.photoTag;
      TextView photoTag = rootView.findViewById(id);
      if (photoTag == null) {
        break missingId;
      }

      id = R.id.potion_add_iv;
      ImageView potionAddIv = rootView.findViewById(id);
      if (potionAddIv == null) {
        break missingId;
      }

      id = R.id.potion_subtract_iv;
      ImageView potionSubtractIv = rootView.findViewById(id);
      if (potionSubtractIv == null) {
        break missingId;
      }

      id = R.id.prescription;
      LinearLayout prescription = rootView.findViewById(id);
      if (prescription == null) {
        break missingId;
      }

      id = R.id.prescription_name;
      EditText prescriptionName = rootView.findViewById(id);
      if (prescriptionName == null) {
        break missingId;
      }

      id = R.id.prescription_rl;
      LinearLayout prescriptionRl = rootView.findViewById(id);
      if (prescriptionRl == null) {
        break missingId;
      }

      id = R.id.rb_guanchang;
      RadioButton rbGuanchang = rootView.findViewById(id);
      if (rbGuanchang == null) {
        break missingId;
      }

      id = R.id.rb_neifu;
      RadioButton rbNeifu = rootView.findViewById(id);
      if (rbNeifu == null) {
        break missingId;
      }

      id = R.id.rb_waiyong;
      RadioButton rbWaiyong = rootView.findViewById(id);
      if (rbWaiyong == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset_choose_photo;
      TextView resetChoosePhoto = rootView.findViewById(id);
      if (resetChoosePhoto == null) {
        break missingId;
      }

      id = R.id.rg_fuyong;
      RadioGroup rgFuyong = rootView.findViewById(id);
      if (rgFuyong == null) {
        break missingId;
      }

      id = R.id.save_prescription;
      CheckBox savePrescription = rootView.findViewById(id);
      if (savePrescription == null) {
        break missingId;
      }

      id = R.id.save_prescription_ll;
      LinearLayout savePrescriptionLl = rootView.findViewById(id);
      if (savePrescriptionLl == null) {
        break missingId;
      }

      id = R.id.tv_according_number;
      TextView tvAccordingNumber = rootView.findViewById(id);
      if (tvAccordingNumber == null) {
        break missingId;
      }

      id = R.id.tv_g;
      TextView tvG = rootView.findViewById(id);
      if (tvG == null) {
        break missingId;
      }

      id = R.id.tv_hide_value;
      TextView tvHideValue = rootView.findViewById(id);
      if (tvHideValue == null) {
        break missingId;
      }

      id = R.id.tv_keliName;
      TextView tvKeliName = rootView.findViewById(id);
      if (tvKeliName == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy;
      TextView tvPharmacy = rootView.findViewById(id);
      if (tvPharmacy == null) {
        break missingId;
      }

      id = R.id.tv_prescription;
      TextView tvPrescription = rootView.findViewById(id);
      if (tvPrescription == null) {
        break missingId;
      }

      id = R.id.tv_remove_prescription;
      TextView tvRemovePrescription = rootView.findViewById(id);
      if (tvRemovePrescription == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_switch_pharmacy;
      TextView tvSwitchPharmacy = rootView.findViewById(id);
      if (tvSwitchPharmacy == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tishi;
      TextView tvTishi = rootView.findViewById(id);
      if (tvTishi == null) {
        break missingId;
      }

      id = R.id.tvTotalWeight;
      TextView tvTotalWeight = rootView.findViewById(id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_top_divider;
      // Declared as plain View, so this lookup can fail only when the id is absent, never on type.
      View vTopDivider = rootView.findViewById(id);
      if (vTopDivider == null) {
        break missingId;
      }

      id = R.id.xinghao;
      TextView xinghao = rootView.findViewById(id);
      if (xinghao == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. rootView is cast only here,
      // after all lookups, so a root of another type fails with ClassCastException once every
      // child has been found.
      return new ViewElectronicTopBinding((LinearLayout) rootView, RGGridview, caseTemplate,
          classicPrescription, commonlyUsedPrescription, delPhoto, drugAmount, drugAmountRl,
          editorHerbs, epSort, etNum, ivAdd, ivTips1, llKelipinpai, llOther, llSpec, llTangYao,
          llTips1, llType, photo, photoLl, photoRl, photoSelect, photoSelectLl, photoTag,
          potionAddIv, potionSubtractIv, prescription, prescriptionName, prescriptionRl,
          rbGuanchang, rbNeifu, rbWaiyong, recyclerView, resetChoosePhoto, rgFuyong,
          savePrescription, savePrescriptionLl, tvAccordingNumber, tvG, tvHideValue, tvKeliName,
          tvPharmacy, tvPrescription, tvRemovePrescription, tvSpec, tvSwitchPharmacy, tvTips1,
          tvTishi, tvTotalWeight, tvType, vTopDivider, xinghao);
    }
    // Reached only through a break, when id still holds the failing lookup's id. getResourceName
    // yields a package:type/entry name, so a layout missing tv_g is reported as "Missing required
    // view with ID: <package>:id/tv_g".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract, so callers never receive a
    // binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
