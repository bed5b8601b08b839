/*
 * Holds one typed, final reference for each view with an ID in the activity_medical_cases_detail
 * layout, plus the layout's LinearLayout root. Control runs one way. Either inflate overload
 * inflates the layout without attaching it, the three-argument form may then add the result to the
 * given parent, and both end in bind. bind looks up every ID under the root in a fixed order, and
 * the first lookup that returns null aborts it with a NullPointerException naming that ID. An
 * instance is therefore only built with all 96 views present, and nothing changes after the
 * private constructor sets each field once.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.base.R;
import com.yx.tongjun.widgets.MyRatingBar;

/**
 * Final, and the only way to build one is bind, which both inflate overloads call. Every instance
 * has passed the same null checks, so callers never need to test these fields for null.
 */
public final class ActivityMedicalCasesDetailBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout. It is the same view object that bind received and cast, and
   * outside code reaches it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addressInformationRl;

  @NonNull
  public final LinearLayout basisDetailsBasisTextLl;

  @NonNull
  public final LinearLayout basisDetailsImagePrescriptionLl;

  @NonNull
  public final LinearLayout basisDetailsTextPrescriptionLl;

  @NonNull
  public final TextView basisSave;

  /**
   * MaterialButton rather than plain Button, so Material-specific setters such as icon and stroke
   * are available without a cast; btnPay below has the same type.
   */
  @NonNull
  public final MaterialButton btnHuanZhe;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final TextView commentsContent;

  @NonNull
  public final TextView commentsDate;

  @NonNull
  public final LinearLayout commentsLl;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView daihua;

  @NonNull
  public final TextView dosageAndNum;

  @NonNull
  public final TextView expressTypeTv;

  @NonNull
  public final TextView freightUserTv;

  @NonNull
  public final ImageView ivPaidan;

  @NonNull
  public final ImageView ivRemoteArrow;

  @NonNull
  public final ImageView ivzd;

  @NonNull
  public final LinearLayout llAddAddress;

  @NonNull
  public final LinearLayout llAddresstype;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFreightRules;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llPrescriptionSettings;

  @NonNull
  public final LinearLayout llPrescriptionSettingsBody;

  @NonNull
  public final LinearLayout llPrescriptionSettingsHeader;

  @NonNull
  public final LinearLayout llRemoteTitle;

  @NonNull
  public final RelativeLayout logisticsInformationRl;

  @NonNull
  public final TextView logisticsInformationShunfeng;

  @NonNull
  public final LinearLayout logisticsInformationShunfengLl;

  @NonNull
  public final TextView logisticsInformationShunfengTime;

  /**
   * A LinearLayout container despite the Title name, not a TextView, so it has no setText. Text in
   * this area goes to one of the TextView fields instead.
   */
  @NonNull
  public final LinearLayout logisticsInformationTitle;

  @NonNull
  public final TextView logisticsInformationTv;

  @NonNull
  public final ImageView logisticsIv;

  @NonNull
  public final ImageView mainAddress;

  @NonNull
  public final RelativeLayout medicinalMaterialsList;

  @NonNull
  public final TextView menzhenfei;

  @NonNull
  public final LinearLayout orderDetail;

  @NonNull
  public final RelativeLayout paidan;

  @NonNull
  public final LinearLayout personalInformation;

  @NonNull
  public final ImageView prescriptionDrugDetailsIv;

  /**
   * Despite the Lv suffix this is a RecyclerView. Rows come from a RecyclerView adapter, and it
   * needs a layout manager, set in code or in the layout, before it displays anything.
   */
  @NonNull
  public final RecyclerView prescriptionDrugDetailsLv;

  @NonNull
  public final RelativeLayout prescriptionDrugDetailsRl;

  @NonNull
  public final TextView prescriptionDrugDetailsText;

  @NonNull
  public final TextView recipientAddress;

  @NonNull
  public final TextView recipientName;

  @NonNull
  public final TextView recipientPhone;

  @NonNull
  public final ImageView rightArrow;

  /**
   * A LinearLayout despite the rl prefix. Use LinearLayout features such as orientation and
   * weights on it, not RelativeLayout positioning rules.
   */
  @NonNull
  public final LinearLayout rlzd;

  @NonNull
  public final LinearLayout shouhuodizhi;

  @NonNull
  public final LinearLayout stateImage;

  @NonNull
  public final LinearLayout stateText;

  @NonNull
  public final RelativeLayout total;

  @NonNull
  public final TextView totalPrice;

  /**
   * Typed as MyRatingBar from com.yx.tongjun.widgets. The layout must declare that class under
   * total_score for the typed lookup in bind to succeed.
   */
  @NonNull
  public final MyRatingBar totalScore;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView totalWeight;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBingqing;

  @NonNull
  public final TextView tvCfjsfValue;

  @NonNull
  public final TextView tvDaihua;

  @NonNull
  public final TextView tvDiffPrice;

  @NonNull
  public final TextView tvDiffTitle;

  @NonNull
  public final TextView tvFreightDesc;

  @NonNull
  public final TextView tvFymxValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumVisibleValue;

  @NonNull
  public final TextView tvPatientVisibleValue;

  @NonNull
  public final TextView tvPharNotes;

  @NonNull
  public final TextView tvPrescriptionSettingsToggle;

  @NonNull
  public final TextView tvPyName;

  @NonNull
  public final TextView tvRemoteProvinces;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvYifu;

  @NonNull
  public final TextView tvYihua;

  @NonNull
  public final TextView tvYijian;

  @NonNull
  public final TextView tvYipeisong;

  @NonNull
  public final TextView tvYiqianshou;

  @NonNull
  public final TextView tvYizu;

  @NonNull
  public final TextView tvtitleprice;

  /**
   * A plain View, like viewOne to viewFive. bind accepts any widget class under these IDs, and
   * only base View methods are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewFive;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final TextView yaopinjiage;

  @NonNull
  public final TextView yifu;

  @NonNull
  public final TextView yihua;

  @NonNull
  public final TextView yijian;

  @NonNull
  public final TextView yipeisong;

  @NonNull
  public final TextView yiqianshou;

  @NonNull
  public final TextView yunfei;

  @NonNull
  public final TextView zhizuofei;

  @NonNull
  public final TextView zongji;

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null
   * there. Many parameters share the TextView type, so the positional call in bind still compiles
   * if two are swapped. That call must therefore follow exactly this parameter order.
   */
  private ActivityMedicalCasesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addressInformationRl,
      @NonNull LinearLayout basisDetailsBasisTextLl,
      @NonNull LinearLayout basisDetailsImagePrescriptionLl,
      @NonNull LinearLayout basisDetailsTextPrescriptionLl, @NonNull TextView basisSave,
      @NonNull MaterialButton btnHuanZhe, @NonNull MaterialButton btnPay,
      @NonNull TextView commentsContent, @NonNull TextView commentsDate,
      @NonNull LinearLayout commentsLl, @NonNull TextView contact, @NonNull TextView daihua,
      @NonNull TextView dosageAndNum, @NonNull TextView expressTypeTv,
      @NonNull TextView freightUserTv, @NonNull ImageView ivPaidan,
      @NonNull ImageView ivRemoteArrow, @NonNull ImageView ivzd,
      @NonNull LinearLayout llAddAddress, @NonNull LinearLayout llAddresstype,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llFreightRules,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llPrescriptionSettings,
      @NonNull LinearLayout llPrescriptionSettingsBody,
      @NonNull LinearLayout llPrescriptionSettingsHeader, @NonNull LinearLayout llRemoteTitle,
      @NonNull RelativeLayout logisticsInformationRl,
      @NonNull TextView logisticsInformationShunfeng,
      @NonNull LinearLayout logisticsInformationShunfengLl,
      @NonNull TextView logisticsInformationShunfengTime,
      @NonNull LinearLayout logisticsInformationTitle,
      @NonNull TextView logisticsInformationTv, @NonNull ImageView logisticsIv,
      @NonNull ImageView mainAddress, @NonNull RelativeLayout medicinalMaterialsList,
      @NonNull TextView menzhenfei, @NonNull LinearLayout orderDetail,
      @NonNull RelativeLayout paidan, @NonNull LinearLayout personalInformation,
      @NonNull ImageView prescriptionDrugDetailsIv,
      @NonNull RecyclerView prescriptionDrugDetailsLv,
      @NonNull RelativeLayout prescriptionDrugDetailsRl,
      @NonNull TextView prescriptionDrugDetailsText,
      @NonNull TextView recipientAddress, @NonNull TextView recipientName,
      @NonNull TextView recipientPhone, @NonNull ImageView rightArrow,
      @NonNull LinearLayout rlzd, @NonNull LinearLayout shouhuodizhi,
      @NonNull LinearLayout stateImage, @NonNull LinearLayout stateText,
      @NonNull RelativeLayout total, @NonNull TextView totalPrice,
      @NonNull MyRatingBar totalScore, @NonNull TextView totalTv,
      @NonNull TextView totalWeight, @NonNull TextView tvAddressType, @NonNull TextView tvAge,
      @NonNull TextView tvBingqing, @NonNull TextView tvCfjsfValue, @NonNull TextView tvDaihua,
      @NonNull TextView tvDiffPrice, @NonNull TextView tvDiffTitle,
      @NonNull TextView tvFreightDesc, @NonNull TextView tvFymxValue, @NonNull TextView tvName,
      @NonNull TextView tvNumVisibleValue, @NonNull TextView tvPatientVisibleValue,
      @NonNull TextView tvPharNotes, @NonNull TextView tvPrescriptionSettingsToggle,
      @NonNull TextView tvPyName, @NonNull TextView tvRemoteProvinces,
      @NonNull TextView tvSex, @NonNull TextView tvYifu, @NonNull TextView tvYihua,
      @NonNull TextView tvYijian, @NonNull TextView tvYipeisong, @NonNull TextView tvYiqianshou,
      @NonNull TextView tvYizu, @NonNull TextView tvtitleprice, @NonNull View view,
      @NonNull View viewFive, @NonNull View viewFour, @NonNull View viewOne,
      @NonNull View viewThree, @NonNull View viewTwo, @NonNull TextView yaopinjiage,
      @NonNull TextView yifu, @NonNull TextView yihua, @NonNull TextView yijian,
      @NonNull TextView yipeisong, @NonNull TextView yiqianshou, @NonNull TextView yunfei,
      @NonNull TextView zhizuofei, @NonNull TextView zongji) {
    // One-to-one copies into final fields. These are the only writes, so which views a binding
    // points to never changes, although the views themselves stay mutable.
    this.rootView = rootView;
    this.addressInformationRl = addressInformationRl;
    this.basisDetailsBasisTextLl = basisDetailsBasisTextLl;
    this.basisDetailsImagePrescriptionLl = basisDetailsImagePrescriptionLl;
    this.basisDetailsTextPrescriptionLl = basisDetailsTextPrescriptionLl;
    this.basisSave = basisSave;
    this.btnHuanZhe = btnHuanZhe;
    this.btnPay = btnPay;
    this.commentsContent = commentsContent;
    this.commentsDate = commentsDate;
    this.commentsLl = commentsLl;
    this.contact = contact;
    this.daihua = daihua;
    this.dosageAndNum = dosageAndNum;
    this.expressTypeTv = expressTypeTv;
    this.freightUserTv = freightUserTv;
    this.ivPaidan = ivPaidan;
    this.ivRemoteArrow = ivRemoteArrow;
    this.ivzd = ivzd;
    this.llAddAddress = llAddAddress;
    this.llAddresstype = llAddresstype;
    this.llBottom = llBottom;
    this.llFreightRules = llFreightRules;
    this.llParent = llParent;
    this.llPrescriptionSettings = llPrescriptionSettings;
    this.llPrescriptionSettingsBody = llPrescriptionSettingsBody;
    this.llPrescriptionSettingsHeader = llPrescriptionSettingsHeader;
    this.llRemoteTitle = llRemoteTitle;
    this.logisticsInformationRl = logisticsInformationRl;
    this.logisticsInformationShunfeng = logisticsInformationShunfeng;
    this.logisticsInformationShunfengLl = logisticsInformationShunfengLl;
    this.logisticsInformationShunfengTime = logisticsInformationShunfengTime;
    this.logisticsInformationTitle = logisticsInformationTitle;
    this.logisticsInformationTv = logisticsInformationTv;
    this.logisticsIv = logisticsIv;
    this.mainAddress = mainAddress;
    this.medicinalMaterialsList = medicinalMaterialsList;
    this.menzhenfei = menzhenfei;
    this.orderDetail = orderDetail;
    this.paidan = paidan;
    this.personalInformation = personalInformation;
    this.prescriptionDrugDetailsIv = prescriptionDrugDetailsIv;
    this.prescriptionDrugDetailsLv = prescriptionDrugDetailsLv;
    this.prescriptionDrugDetailsRl = prescriptionDrugDetailsRl;
    this.prescriptionDrugDetailsText = prescriptionDrugDetailsText;
    this.recipientAddress = recipientAddress;
    this.recipientName = recipientName;
    this.recipientPhone = recipientPhone;
    this.rightArrow = rightArrow;
    this.rlzd = rlzd;
    this.shouhuodizhi = shouhuodizhi;
    this.stateImage = stateImage;
    this.stateText = stateText;
    this.total = total;
    this.totalPrice = totalPrice;
    this.totalScore = totalScore;
    this.totalTv = totalTv;
    this.totalWeight = totalWeight;
    this.tvAddressType = tvAddressType;
    this.tvAge = tvAge;
    this.tvBingqing = tvBingqing;
    this.tvCfjsfValue = tvCfjsfValue;
    this.tvDaihua = tvDaihua;
    this.tvDiffPrice = tvDiffPrice;
    this.tvDiffTitle = tvDiffTitle;
    this.tvFreightDesc = tvFreightDesc;
    this.tvFymxValue = tvFymxValue;
    this.tvName = tvName;
    this.tvNumVisibleValue = tvNumVisibleValue;
    this.tvPatientVisibleValue = tvPatientVisibleValue;
    this.tvPharNotes = tvPharNotes;
    this.tvPrescriptionSettingsToggle = tvPrescriptionSettingsToggle;
    this.tvPyName = tvPyName;
    this.tvRemoteProvinces = tvRemoteProvinces;
    this.tvSex = tvSex;
    this.tvYifu = tvYifu;
    this.tvYihua = tvYihua;
    this.tvYijian = tvYijian;
    this.tvYipeisong = tvYipeisong;
    this.tvYiqianshou = tvYiqianshou;
    this.tvYizu = tvYizu;
    this.tvtitleprice = tvtitleprice;
    this.view = view;
    this.viewFive = viewFive;
    this.viewFour = viewFour;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
    this.yaopinjiage = yaopinjiage;
    this.yifu = yifu;
    this.yihua = yihua;
    this.yijian = yijian;
    this.yipeisong = yipeisong;
    this.yiqianshou = yiqianshou;
    this.yunfei = yunfei;
    this.zhizuofei = zhizuofei;
    this.zongji = zongji;
  }

  /**
   * Returns the LinearLayout that bind received, never a wrapper or the parent passed to inflate.
   * This is the view to place on screen, for example through setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // No lookup happens here, so repeated calls are cheap and always yield the same object.
    return rootView;
  }

  /**
   * For callers with no parent view. With a null parent, LayoutInflater builds no LayoutParams, so
   * the root element's layout_width and layout_height attributes are not applied until something
   * attaches the view.
   */
  @NonNull
  public static ActivityMedicalCasesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch in the other
    // overload is never taken from here.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build LayoutParams from the root element's layout
   * attributes even when the view is not attached. attachToParent true requires a non-null parent:
   * with null, addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityMedicalCasesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, whatever the caller asked. LayoutInflater.inflate
    // with true would return the parent instead of the inflated root, and bind needs the root
    // itself.
    View root = inflater.inflate(R.layout.activity_medical_cases_detail, parent, false);
    // Attaching is done here by hand so that root still refers to the inflated LinearLayout rather
    // than to the parent.
    if (attachToParent) {
      // addView with no index puts the view after the parent's existing children.
      parent.addView(root);
    }
    // Lookups start from root, not from parent, so views elsewhere in the parent are never matched
    // even when the binding is attached.
    return bind(root);
  }

  /**
   * Works on any inflated view, including one inflated elsewhere, provided it is a LinearLayout
   * containing all 96 IDs. findViewById checks the view itself and then its descendants, returning
   * the first match, so an ID that occurs twice binds only the first view found. The cast of the
   * root comes after all lookups succeed, so a wrong root type fails only once every ID is
   * present.
   */
  @NonNull
  public static ActivityMedicalCasesDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labelled block: each break missingId skips the return at the end and lands on the lines
    // after the block, with id still holding the failed lookup. For example, if comments_ll were
    // absent, the first nine lookups succeed, id is left at the comments_ll ID, and the exception
    // names that entry.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. When several IDs are absent,
      // only the earliest one in this sequence is reported, and a fix can reveal the next.
      id = R.id.address_information_rl;
      RelativeLayout addressInformationRl = rootView.findViewById(id);
      if (addressInformationRl == null) {
        break missingId;
      }

      id = R.id.basis_details_basis_text_ll;
      LinearLayout basisDetailsBasisTextLl = rootView.findViewById(id);
      if (basisDetailsBasisTextLl == null) {
        break missingId;
      }

      id = R.id.basis_details_image_prescription_ll;
      LinearLayout basisDetailsImagePrescriptionLl = rootView.findViewById(id);
      if (basisDetailsImagePrescriptionLl == null) {
        break missingId;
      }

      id = R.id.basis_details_text_prescription_ll;
      LinearLayout basisDetailsTextPrescriptionLl = rootView.findViewById(id);
      if (basisDetailsTextPrescriptionLl == null) {
        break missingId;
      }

      // Looked up as TextView. A Button in the layout under basis_save would still pass, because
      // Button extends TextView.
      id = R.id.basis_save;
      TextView basisSave = rootView.findViewById(id);
      if (basisSave == null) {
        break missingId;
      }

      id = R.id.btnHuanZhe;
      // The local's declared type fixes findViewById's generic result. If the layout had an
      // unrelated widget class under this ID, the assignment would throw ClassCastException
      // instead of reaching the null check, and the same holds for every typed lookup here.
      MaterialButton btnHuanZhe = rootView.findViewById(id);
      if (btnHuanZhe == null) {
        break missingId;
      }

      id = R.id.btnPay;
      MaterialButton btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.comments_content;
      TextView commentsContent = rootView.findViewById(id);
      if (commentsContent == null) {
        break missingId;
      }

      id = R.id.comments_date;
      TextView commentsDate = rootView.findViewById(id);
      if (commentsDate == null) {
        break missingId;
      }

      id = R.id.comments_ll;
      LinearLayout commentsLl = rootView.findViewById(id);
      if (commentsLl == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.daihua;
      TextView daihua = rootView.findViewById(id);
      if (daihua == null) {
        break missingId;
      }

      id = R.id.dosage_and_num;
      TextView dosageAndNum = rootView.findViewById(id);
      if (dosageAndNum == null) {
        break missingId;
      }

      id = R.id.express_type_tv;
      TextView expressTypeTv = rootView.findViewById(id);
      if (expressTypeTv == null) {
        break missingId;
      }

      id = R.id.freight_user_tv;
      TextView freightUserTv = rootView.findViewById(id);
      if (freightUserTv == null) {
        break missingId;
      }

      id = R.id.iv_paidan;
      ImageView ivPaidan = rootView.findViewById(id);
      if (ivPaidan == null) {
        break missingId;
      }

      id = R.id.iv_remote_arrow;
      ImageView ivRemoteArrow = rootView.findViewById(id);
      if (ivRemoteArrow == null) {
        break missingId;
      }

      id = R.id.ivzd;
      ImageView ivzd = rootView.findViewById(id);
      if (ivzd == null) {
        break missingId;
      }

      id = R.id.ll_add_address;
      LinearLayout llAddAddress = rootView.findViewById(id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.ll_addresstype;
      LinearLayout llAddresstype = rootView.findViewById(id);
      if (llAddresstype == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_freight_rules;
      LinearLayout llFreightRules = rootView.findViewById(id);
      if (llFreightRules == null) {
        break missingId;
      }

      // ll_parent is found like any other ID and is a different view from rootView. The one
      // exception: if the root element itself carried this ID, findViewById would return the root.
      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_prescription_settings;
      LinearLayout llPrescriptionSettings = rootView.findViewById(id);
      if (llPrescriptionSettings == null) {
        break missingId;
      }

      id = R.id.ll_prescription_settings_body;
      LinearLayout llPrescriptionSettingsBody = rootView.findViewById(id);
      if (llPrescriptionSettingsBody == null) {
        break missingId;
      }

      id = R.id.ll_prescription_settings_header;
      LinearLayout llPrescriptionSettingsHeader = rootView.findViewById(id);
      if (llPrescriptionSettingsHeader == null) {
        break missingId;
      }

      id = R.id.ll_remote_title;
      LinearLayout llRemoteTitle = rootView.findViewById(id);
      if (llRemoteTitle == null) {
        break missingId;
      }

      id = R.id.logistics_information_rl;
      RelativeLayout logisticsInformationRl = rootView.findViewById(id);
      if (logisticsInformationRl == null) {
        break missingId;
      }

      id = R.id.logistics_information_shunfeng;
      TextView logisticsInformationShunfeng = rootView.findViewById(id);
      if (logisticsInformationShunfeng == null) {
        break missingId;
      }

      id = R.id.logistics_information_shunfeng_ll;
      LinearLayout logisticsInformationShunfengLl = rootView.findViewById(id);
      if (logisticsInformationShunfengLl == null) {
        break missingId;
      }

      id = R.id.logistics_information_shunfeng_time;
      TextView logisticsInformationShunfengTime = rootView.findViewById(id);
      if (logisticsInformationShunfengTime == null) {
        break missingId;
      }

      id = R.id.logistics_information_title;
      LinearLayout logisticsInformationTitle = rootView.findViewById(id);
      if (logisticsInformationTitle == null) {
        break missingId;
      }

      id = R.id.logistics_information_tv;
      TextView logisticsInformationTv = rootView.findViewById(id);
      if (logisticsInformationTv == null) {
        break missingId;
      }

      id = R.id.logistics_iv;
      ImageView logisticsIv = rootView.findViewById(id);
      if (logisticsIv == null) {
        break missingId;
      }

      id = R.id.main_address;
      ImageView mainAddress = rootView.findViewById(id);
      if (mainAddress == null) {
        break missingId;
      }

      id = R.id.medicinal_materials_list;
      RelativeLayout medicinalMaterialsList = rootView.findViewById(id);
      if (medicinalMaterialsList == null) {
        break missingId;
      }

      id = R.id.menzhenfei;
      TextView menzhenfei = rootView.findViewById(id);
      if (menzhenfei == null) {
        break missingId;
      }

      id = R.id.order_detail;
      LinearLayout orderDetail = rootView.findViewById(id);
      if (orderDetail == null) {
        break missingId;
      }

      id = R.id.paidan;
      RelativeLayout paidan = rootView.findViewById(id);
      if (paidan == null) {
        break missingId;
      }

      id = R.id.personal_information;
      LinearLayout personalInformation = rootView.findViewById(id);
      if (personalInformation == null) {
        break missingId;
      }

      id = R.id.prescription_drug_details_iv;
      ImageView prescriptionDrugDetailsIv = rootView.findViewById(id);
      if (prescriptionDrugDetailsIv == null) {
        break missingId;
      }

      id = R.id.prescription_drug_details_lv;
      // Requires a RecyclerView, or a subclass, under prescription_drug_details_lv whatever the
      // name suggests. A ListView there would fail the typed assignment.
      RecyclerView prescriptionDrugDetailsLv = rootView.findViewById(id);
      if (prescriptionDrugDetailsLv == null) {
        break missingId;
      }

      id = R.id.prescription_drug_details_rl;
      RelativeLayout prescriptionDrugDetailsRl = rootView.findViewById(id);
      if (prescriptionDrugDetailsRl == null) {
        break missingId;
      }

      id = R.id.prescription_drug_details_text;
      TextView prescriptionDrugDetailsText = rootView.findViewById(id);
      if (prescriptionDrugDetailsText == null) {
        break missingId;
      }

      id = R.id.recipient_address;
      TextView recipientAddress = rootView.findViewById(id);
      if (recipientAddress == null) {
        break missingId;
      }

      id = R.id.recipient_name;
      TextView recipientName = rootView.findViewById(id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.recipient_phone;
      TextView recipientPhone = rootView.findViewById(id);
      if (recipientPhone == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rlzd;
      // Expects a LinearLayout under rlzd. A RelativeLayout in the layout would fail the typed
      // assignment despite the prefix.
      LinearLayout rlzd = rootView.findViewById(id);
      if (rlzd == null) {
        break missingId;
      }

      id = R.id.shouhuodizhi;
      LinearLayout shouhuodizhi = rootView.findViewById(id);
      if (shouhuodizhi == null) {
        break missingId;
      }

      id = R.id.state_image;
      LinearLayout stateImage = rootView.findViewById(id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.state_text;
      LinearLayout stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.total;
      RelativeLayout total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_score;
      // Requires MyRatingBar or a subclass under total_score. A stock RatingBar in the layout
      // would not satisfy this type.
      MyRatingBar totalScore = rootView.findViewById(id);
      if (totalScore == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.total_weight;
      TextView totalWeight = rootView.findViewById(id);
      if (totalWeight == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      TextView tvAddressType = rootView.findViewById(id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_bingqing;
      TextView tvBingqing = rootView.findViewById(id);
      if (tvBingqing == null) {
        break missingId;
      }

      id = R.id.tv_cfjsf_value;
      TextView tvCfjsfValue = rootView.findViewById(id);
      if (tvCfjsfValue == null) {
        break missingId;
      }

      id = R.id.tv_daihua;
      TextView tvDaihua = rootView.findViewById(id);
      if (tvDaihua == null) {
        break missingId;
      }

      id = R.id.tv_diff_price;
      TextView tvDiffPrice = rootView.findViewById(id);
      if (tvDiffPrice == null) {
        break missingId;
      }

      id = R.id.tv_diff_title;
      TextView tvDiffTitle = rootView.findViewById(id);
      if (tvDiffTitle == null) {
        break missingId;
      }

      id = R.id.tv_freight_desc;
      TextView tvFreightDesc = rootView.findViewById(id);
      if (tvFreightDesc == null) {
        break missingId;
      }

      id = R.id.tv_fymx_value;
      TextView tvFymxValue = rootView.findViewById(id);
      if (tvFymxValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_visible_value;
      TextView tvNumVisibleValue = rootView.findViewById(id);
      if (tvNumVisibleValue == null) {
        break missingId;
      }

      id = R.id.tv_patient_visible_value;
      TextView tvPatientVisibleValue = rootView.findViewById(id);
      if (tvPatientVisibleValue == null) {
        break missingId;
      }

      id = R.id.tv_phar_notes;
      TextView tvPharNotes = rootView.findViewById(id);
      if (tvPharNotes == null) {
        break missingId;
      }

      // Bound as a TextView. Any click handling or text for it is set by outside code, since this
      // class only stores the reference.
      id = R.id.tv_prescription_settings_toggle;
      TextView tvPrescriptionSettingsToggle = rootView.findViewById(id);
      if (tvPrescriptionSettingsToggle == null) {
        break missingId;
      }

      id = R.id.tv_py_name;
      TextView tvPyName = rootView.findViewById(id);
      if (tvPyName == null) {
        break missingId;
      }

      id = R.id.tv_remote_provinces;
      TextView tvRemoteProvinces = rootView.findViewById(id);
      if (tvRemoteProvinces == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_yifu;
      TextView tvYifu = rootView.findViewById(id);
      if (tvYifu == null) {
        break missingId;
      }

      id = R.id.tv_yihua;
      TextView tvYihua = rootView.findViewById(id);
      if (tvYihua == null) {
        break missingId;
      }

      id = R.id.tv_yijian;
      TextView tvYijian = rootView.findViewById(id);
      if (tvYijian == null) {
        break missingId;
      }

      id = R.id.tv_yipeisong;
      TextView tvYipeisong = rootView.findViewById(id);
      if (tvYipeisong == null) {
        break missingId;
      }

      id = R.id.tv_yiqianshou;
      TextView tvYiqianshou = rootView.findViewById(id);
      if (tvYiqianshou == null) {
        break missingId;
      }

      id = R.id.tv_yizu;
      TextView tvYizu = rootView.findViewById(id);
      if (tvYizu == null) {
        break missingId;
      }

      id = R.id.tvtitleprice;
      TextView tvtitleprice = rootView.findViewById(id);
      if (tvtitleprice == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as View, so any widget class under this ID passes, and only absence can fail this
      // lookup. The five view_* lookups below behave the same way.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_five;
      View viewFive = rootView.findViewById(id);
      if (viewFive == null) {
        break missingId;
      }

      id = R.id.view_four;
      View viewFour = rootView.findViewById(id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_three;
      View viewThree = rootView.findViewById(id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.yaopinjiage;
      TextView yaopinjiage = rootView.findViewById(id);
      if (yaopinjiage == null) {
        break missingId;
      }

      id = R.id.yifu;
      TextView yifu = rootView.findViewById(id);
      if (yifu == null) {
        break missingId;
      }

      id = R.id.yihua;
      TextView yihua = rootView.findViewById(id);
      if (yihua == null) {
        break missingId;
      }

      id = R.id.yijian;
      TextView yijian = rootView.findViewById(id);
      if (yijian == null) {
        break missingId;
      }

      id = R.id.yipeisong;
      TextView yipeisong = rootView.findViewById(id);
      if (yipeisong == null) {
        break missingId;
      }

      id = R.id.yiqianshou;
      TextView yiqianshou = rootView.findViewById(id);
      if (yiqianshou == null) {
        break missingId;
      }

      id = R.id.yunfei;
      TextView yunfei = rootView.findViewById(id);
      if (yunfei == null) {
        break missingId;
      }

      id = R.id.zhizuofei;
      TextView zhizuofei = rootView.findViewById(id);
      if (zhizuofei == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 96 references are non-null, which is what
      // allows the fields and constructor parameters to carry @NonNull.
      id = R.id.zongji;
      TextView zongji = rootView.findViewById(id);
      if (zongji == null) {
        break missingId;
      }

      // rootView is cast here, so a root that holds every ID but is not a LinearLayout fails with
      // ClassCastException at this point rather than with the missing-view message. Arguments are
      // positional and must match the constructor's parameter order one for one.
      return new ActivityMedicalCasesDetailBinding((LinearLayout) rootView, addressInformationRl,
          basisDetailsBasisTextLl, basisDetailsImagePrescriptionLl, basisDetailsTextPrescriptionLl,
          basisSave, btnHuanZhe, btnPay, commentsContent, commentsDate, commentsLl, contact, daihua,
          dosageAndNum, expressTypeTv, freightUserTv, ivPaidan, ivRemoteArrow, ivzd, llAddAddress,
          llAddresstype, llBottom, llFreightRules, llParent, llPrescriptionSettings,
          llPrescriptionSettingsBody, llPrescriptionSettingsHeader, llRemoteTitle,
          logisticsInformationRl, logisticsInformationShunfeng, logisticsInformationShunfengLl,
          logisticsInformationShunfengTime, logisticsInformationTitle, logisticsInformationTv,
          logisticsIv, mainAddress, medicinalMaterialsList, menzhenfei, orderDetail, paidan,
          personalInformation, prescriptionDrugDetailsIv, prescriptionDrugDetailsLv,
          prescriptionDrugDetailsRl, prescriptionDrugDetailsText, recipientAddress, recipientName,
          recipientPhone, rightArrow, rlzd, shouhuodizhi, stateImage, stateText, total, totalPrice,
          totalScore, totalTv, totalWeight, tvAddressType, tvAge, tvBingqing, tvCfjsfValue,
          tvDaihua, tvDiffPrice, tvDiffTitle, tvFreightDesc, tvFymxValue, tvName, tvNumVisibleValue,
          tvPatientVisibleValue, tvPharNotes, tvPrescriptionSettingsToggle, tvPyName,
          tvRemoteProvinces, tvSex, tvYifu, tvYihua, tvYijian, tvYipeisong, tvYiqianshou, tvYizu,
          tvtitleprice, view, viewFive, viewFour, viewOne, viewThree, viewTwo, yaopinjiage, yifu,
          yihua, yijian, yipeisong, yiqianshou, yunfei, zhizuofei, zongji);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so the message shows the ID's name rather than a number. If the ID
    // is unknown to these Resources, this call itself throws Resources.NotFoundException before
    // the line below runs.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause. No partly
    // filled binding is ever returned; a failure leaves the caller with no instance at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
