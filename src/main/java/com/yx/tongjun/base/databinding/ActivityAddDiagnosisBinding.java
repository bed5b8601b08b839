/*
 * Gives typed access to the views of the activity_add_diagnosis layout, whose top view is a
 * RelativeLayout. Both inflate methods end in bind, which fetches each child view by id one after
 * another and stops at the first one that is absent. The llhead view is not stored as a plain View
 * but wrapped by ToolbarCommonTitleBinding.bind, so the header's children are reached through that
 * nested object. Every field is final and set once in the private constructor, so an instance
 * never changes which views it refers to.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ActivityAddDiagnosisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView DietaryhabitsDetailsIv;

  @NonNull
  public final TextView DietaryhabitsDetailsText;

  @NonNull
  public final RelativeLayout DietaryhabitsRl;

  @NonNull
  public final ImageView bingyinDetailsIv;

  @NonNull
  public final RelativeLayout bingyinDetailsRl;

  @NonNull
  public final TextView bingyinDetailsText;

  @NonNull
  public final TextView btAddXiangmu;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final EditText etAllergydetila;

  /**
   * Declared and looked up as a TextView, unlike the other et-prefixed fields, which are EditText.
   * Only TextView members are reachable through it without a cast, and an EditText in the layout
   * still fits because EditText extends TextView.
   */
  @NonNull
  public final TextView etBirthday;

  @NonNull
  public final EditText etBz;

  @NonNull
  public final EditText etDetailslf;

  @NonNull
  public final EditText etHistorydetil;

  @NonNull
  public final EditText etLocalstate;

  @NonNull
  public final EditText etMarydetails;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNl;

  @NonNull
  public final EditText etNowbinglidetail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQuanshenstate;

  @NonNull
  public final EditText etTiaoshe;

  @NonNull
  public final EditText etWantdetails;

  @NonNull
  public final EditText etXiyizhenduan;

  @NonNull
  public final EditText etZf;

  @NonNull
  public final EditText etZhongyizhenduan;

  @NonNull
  public final EditText etZhusuDetails;

  @NonNull
  public final EditText etZytz;

  @NonNull
  public final ImageView ivWant;

  @NonNull
  public final LinearLayout llPatientinfo;

  /**
   * Holds a nested binding object, not a View. bind wraps the llhead view with
   * ToolbarCommonTitleBinding.bind, and callers reach the header's own views through that object's
   * fields.
   */
  @NonNull
  public final ToolbarCommonTitleBinding llhead;

  /**
   * Only the RecyclerView itself is bound here. bind sets no adapter or layout manager on this
   * field or on the other RecyclerView fields, so the caller must set them before any rows appear.
   */
  @NonNull
  public final RecyclerView mainBingyinrcyle;

  @NonNull
  public final RecyclerView mainrcyCheckdetail;

  @NonNull
  public final RecyclerView mainrcyDietaryhabits;

  @NonNull
  public final ImageView notdrugIv;

  @NonNull
  public final RelativeLayout notdrugRl;

  @NonNull
  public final TextView notdrugText;

  /**
   * Typed EditText even though it shares the rb prefix with the RadioButton fields; the cast at
   * its lookup in bind follows this declared type, not the prefix.
   */
  @NonNull
  public final EditText rbDetailJiazushi;

  @NonNull
  public final RadioButton rbHave;

  @NonNull
  public final RadioButton rbHavemary;

  @NonNull
  public final RadioButton rbNan;

  @NonNull
  public final RadioButton rbNot;

  @NonNull
  public final RadioButton rbNotmary;

  @NonNull
  public final RadioButton rbNv;

  @NonNull
  public final RecyclerView rcyDrug;

  /**
   * The RadioGroup fields and the RadioButton fields are bound independently. Nothing here ties a
   * button to a group beyond how the views are nested in the layout, so checking state is read
   * through whichever reference the caller holds.
   */
  @NonNull
  public final RadioGroup rgGroupfamaily;

  @NonNull
  public final RadioGroup rgGroupmary;

  @NonNull
  public final RadioGroup rgGroupsex;

  /**
   * Bound with no listener and no range set. Nothing in this class links it to seekBarTv, so any
   * display of the seek position is left to the caller.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seekBarTv;

  /**
   * Private so instances come only from bind, which passes views it has already checked for null.
   * The constructor stores each argument as given and checks nothing itself.
   */
  private ActivityAddDiagnosisBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView DietaryhabitsDetailsIv, @NonNull TextView DietaryhabitsDetailsText,
      @NonNull RelativeLayout DietaryhabitsRl, @NonNull ImageView bingyinDetailsIv,
      @NonNull RelativeLayout bingyinDetailsRl, @NonNull TextView bingyinDetailsText,
      @NonNull TextView btAddXiangmu, @NonNull TextView btSave, @NonNull TextView btSubmit,
      @NonNull EditText etAllergydetila, @NonNull TextView etBirthday, @NonNull EditText etBz,
      @NonNull EditText etDetailslf, @NonNull EditText etHistorydetil, @NonNull EditText etLocalstate,
      @NonNull EditText etMarydetails, @NonNull EditText etName, @NonNull EditText etNl,
      @NonNull EditText etNowbinglidetail, @NonNull EditText etPhone,
      @NonNull EditText etQuanshenstate, @NonNull EditText etTiaoshe,
      @NonNull EditText etWantdetails, @NonNull EditText etXiyizhenduan, @NonNull EditText etZf,
      @NonNull EditText etZhongyizhenduan, @NonNull EditText etZhusuDetails,
      @NonNull EditText etZytz, @NonNull ImageView ivWant, @NonNull LinearLayout llPatientinfo,
      @NonNull ToolbarCommonTitleBinding llhead, @NonNull RecyclerView mainBingyinrcyle,
      @NonNull RecyclerView mainrcyCheckdetail, @NonNull RecyclerView mainrcyDietaryhabits,
      @NonNull ImageView notdrugIv, @NonNull RelativeLayout notdrugRl,
      @NonNull TextView notdrugText, @NonNull EditText rbDetailJiazushi,
      @NonNull RadioButton rbHave, @NonNull RadioButton rbHavemary, @NonNull RadioButton rbNan,
      @NonNull RadioButton rbNot, @NonNull RadioButton rbNotmary, @NonNull RadioButton rbNv,
      @NonNull RecyclerView rcyDrug, @NonNull RadioGroup rgGroupfamaily,
      @NonNull RadioGroup rgGroupmary, @NonNull RadioGroup rgGroupsex, @NonNull SeekBar seekBar,
      @NonNull TextView seekBarTv) {
    this.rootView = rootView;
    this.DietaryhabitsDetailsIv = DietaryhabitsDetailsIv;
    this.DietaryhabitsDetailsText = DietaryhabitsDetailsText;
    this.DietaryhabitsRl = DietaryhabitsRl;
    this.bingyinDetailsIv = bingyinDetailsIv;
    this.bingyinDetailsRl = bingyinDetailsRl;
    this.bingyinDetailsText = bingyinDetailsText;
    this.btAddXiangmu = btAddXiangmu;
    this.btSave = btSave;
    this.btSubmit = btSubmit;
    this.etAllergydetila = etAllergydetila;
    this.etBirthday = etBirthday;
    this.etBz = etBz;
    this.etDetailslf = etDetailslf;
    this.etHistorydetil = etHistorydetil;
    this.etLocalstate = etLocalstate;
    this.etMarydetails = etMarydetails;
    this.etName = etName;
    this.etNl = etNl;
    this.etNowbinglidetail = etNowbinglidetail;
    this.etPhone = etPhone;
    this.etQuanshenstate = etQuanshenstate;
    this.etTiaoshe = etTiaoshe;
    this.etWantdetails = etWantdetails;
    this.etXiyizhenduan = etXiyizhenduan;
    this.etZf = etZf;
    this.etZhongyizhenduan = etZhongyizhenduan;
    this.etZhusuDetails = etZhusuDetails;
    this.etZytz = etZytz;
    this.ivWant = ivWant;
    this.llPatientinfo = llPatientinfo;
    this.llhead = llhead;
    this.mainBingyinrcyle = mainBingyinrcyle;
    this.mainrcyCheckdetail = mainrcyCheckdetail;
    this.mainrcyDietaryhabits = mainrcyDietaryhabits;
    this.notdrugIv = notdrugIv;
    this.notdrugRl = notdrugRl;
    this.notdrugText = notdrugText;
    this.rbDetailJiazushi = rbDetailJiazushi;
    this.rbHave = rbHave;
    this.rbHavemary = rbHavemary;
    this.rbNan = rbNan;
    this.rbNot = rbNot;
    this.rbNotmary = rbNotmary;
    this.rbNv = rbNv;
    this.rcyDrug = rcyDrug;
    this.rgGroupfamaily = rgGroupfamaily;
    this.rgGroupmary = rgGroupmary;
    this.rgGroupsex = rgGroupsex;
    this.seekBar = seekBar;
    this.seekBarTv = seekBarTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers that need the concrete
    // root type need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityAddDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent the root gets no layout params from a container and
    // stays unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is always refused in this call and
    // done separately below. Letting the inflater attach would make it return the parent, and bind
    // would then search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_add_diagnosis, parent, false);
    if (attachToParent) {
      // Uses the parent's plain addView, so the root goes after any existing children. A null
      // parent with attachToParent true throws here.
      parent.addView(root);
    }
    // bind always gets the layout root itself, so its lookups search only this layout's tree even
    // when the root now sits inside a larger parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddDiagnosisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump to the error
    // path below, with id left at the failing lookup. For example, if et_phone is absent, the
    // lookups before it succeed, the et_phone lookup returns null and breaks out, and the message
    // names et_phone even if later ids are missing too.
    missingId: {
      id = R.id.Dietaryhabits_details_iv;
      // findViewById checks the root and then its descendants and returns the first view with a
      // matching id. The generic result is cast to the declared local type on assignment, so a
      // view of the wrong type causes a ClassCastException here instead of a null.
      ImageView DietaryhabitsDetailsIv = rootView.findViewById(id);
      if (DietaryhabitsDetailsIv == null) {
        break missingId;
      }

      id = R.id.Dietaryhabits_details_text;
      TextView DietaryhabitsDetailsText = rootView.findViewById(id);
      if (DietaryhabitsDetailsText == null) {
        break missingId;
      }

      id = R.id.Dietaryhabits_rl;
      RelativeLayout DietaryhabitsRl = rootView.findViewById(id);
      if (DietaryhabitsRl == null) {
        break missingId;
      }

      id = R.id.bingyin_details_iv;
      ImageView bingyinDetailsIv = rootView.findViewById(id);
      if (bingyinDetailsIv == null) {
        break missingId;
      }

      id = R.id.bingyin_details_rl;
      RelativeLayout bingyinDetailsRl = rootView.findViewById(id);
      if (bingyinDetailsRl == null) {
        break missingId;
      }

      id = R.id.bingyin_details_text;
      TextView bingyinDetailsText = rootView.findViewById(id);
      if (bingyinDetailsText == null) {
        break missingId;
      }

      id = R.id.bt_add_xiangmu;
      TextView btAddXiangmu = rootView.findViewById(id);
      if (btAddXiangmu == null) {
        break missingId;
      }

      id = R.id.bt_save;
      TextView btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      TextView btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_allergydetila;
      EditText etAllergydetila = rootView.findViewById(id);
      if (etAllergydetila == null) {
        break missingId;
      }

      id = R.id.et_birthday;
      // A TextView lookup accepts any TextView subclass found under this id, including an
      // EditText.
      TextView etBirthday = rootView.findViewById(id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.et_bz;
      EditText etBz = rootView.findViewById(id);
      if (etBz == null) {
        break missingId;
      }

      id = R.id.et_detailslf;
      EditText etDetailslf = rootView.findViewById(id);
      if (etDetailslf == null) {
        break missingId;
      }

      id = R.id.et_historydetil;
      EditText etHistorydetil = rootView.findViewById(id);
      if (etHistorydetil == null) {
        break missingId;
      }

      id = R.id.et_localstate;
      EditText etLocalstate = rootView.findViewById(id);
      if (etLocalstate == null) {
        break missingId;
      }

      id = R.id.et_marydetails;
      EditText etMarydetails = rootView.findViewById(id);
      if (etMarydetails == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nl;
      EditText etNl = rootView.findViewById(id);
      if (etNl == null) {
        break missingId;
      }

      id = R.id.et_nowbinglidetail;
      EditText etNowbinglidetail = rootView.findViewById(id);
      if (etNowbinglidetail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_quanshenstate;
      EditText etQuanshenstate = rootView.findViewById(id);
      if (etQuanshenstate == null) {
        break missingId;
      }

      id = R.id.et_tiaoshe;
      EditText etTiaoshe = rootView.findViewById(id);
      if (etTiaoshe == null) {
        break missingId;
      }

      id = R.id.et_wantdetails;
      EditText etWantdetails = rootView.findViewById(id);
      if (etWantdetails == null) {
        break missingId;
      }

      id = R.id.et_xiyizhenduan;
      EditText etXiyizhenduan = rootView.findViewById(id);
      if (etXiyizhenduan == null) {
        break missingId;
      }

      id = R.id.et_zf;
      EditText etZf = rootView.findViewById(id);
      if (etZf == null) {
        break missingId;
      }

      id = R.id.et_zhongyizhenduan;
      EditText etZhongyizhenduan = rootView.findViewById(id);
      if (etZhongyizhenduan == null) {
        break missingId;
      }

      id = R.id.et_zhusu_details;
      EditText etZhusuDetails = rootView.findViewById(id);
      if (etZhusuDetails == null) {
        break missingId;
      }

      id = R.id.et_zytz;
      EditText etZytz = rootView.findViewById(id);
      if (etZytz == null) {
        break missingId;
      }

      id = R.id.iv_want;
      ImageView ivWant = rootView.findViewById(id);
      if (ivWant == null) {
        break missingId;
      }

      id = R.id.ll_patientinfo;
      LinearLayout llPatientinfo = rootView.findViewById(id);
      if (llPatientinfo == null) {
        break missingId;
      }

      id = R.id.llhead;
      // Fetched as a plain View because only the nested binding below needs its concrete type; a
      // null here still takes the usual missingId path.
      View llhead = rootView.findViewById(id);
      if (llhead == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the header view. Any exception it throws passes
      // straight out of this method, because it lies outside the break path and so never gets this
      // method's missing-view message.
      ToolbarCommonTitleBinding binding_llhead = ToolbarCommonTitleBinding.bind(llhead);

      id = R.id.main_bingyinrcyle;
      RecyclerView mainBingyinrcyle = rootView.findViewById(id);
      if (mainBingyinrcyle == null) {
        break missingId;
      }

      id = R.id.mainrcy_checkdetail;
      RecyclerView mainrcyCheckdetail = rootView.findViewById(id);
      if (mainrcyCheckdetail == null) {
        break missingId;
      }

      id = R.id.mainrcy_Dietaryhabits;
      RecyclerView mainrcyDietaryhabits = rootView.findViewById(id);
      if (mainrcyDietaryhabits == null) {
        break missingId;
      }

      id = R.id.notdrug_iv;
      ImageView notdrugIv = rootView.findViewById(id);
      if (notdrugIv == null) {
        break missingId;
      }

      id = R.id.notdrug_rl;
      RelativeLayout notdrugRl = rootView.findViewById(id);
      if (notdrugRl == null) {
        break missingId;
      }

      id = R.id.notdrug_text;
      TextView notdrugText = rootView.findViewById(id);
      if (notdrugText == null) {
        break missingId;
      }

      id = R.id.rb_detail_jiazushi;
      // Cast to EditText on assignment, matching the field's declared type rather than the
      // RadioButton type of the neighboring rb lookups.
      EditText rbDetailJiazushi = rootView.findViewById(id);
      if (rbDetailJiazushi == null) {
        break missingId;
      }

      id = R.id.rb_have;
      RadioButton rbHave = rootView.findViewById(id);
      if (rbHave == null) {
        break missingId;
      }

      id = R.id.rb_havemary;
      RadioButton rbHavemary = rootView.findViewById(id);
      if (rbHavemary == null) {
        break missingId;
      }

      id = R.id.rb_nan;
      RadioButton rbNan = rootView.findViewById(id);
      if (rbNan == null) {
        break missingId;
      }

      id = R.id.rb_not;
      RadioButton rbNot = rootView.findViewById(id);
      if (rbNot == null) {
        break missingId;
      }

      id = R.id.rb_notmary;
      RadioButton rbNotmary = rootView.findViewById(id);
      if (rbNotmary == null) {
        break missingId;
      }

      id = R.id.rb_nv;
      RadioButton rbNv = rootView.findViewById(id);
      if (rbNv == null) {
        break missingId;
      }

      id = R.id.rcy_drug;
      RecyclerView rcyDrug = rootView.findViewById(id);
      if (rcyDrug == null) {
        break missingId;
      }

      id = R.id.rg_groupfamaily;
      RadioGroup rgGroupfamaily = rootView.findViewById(id);
      if (rgGroupfamaily == null) {
        break missingId;
      }

      id = R.id.rg_groupmary;
      RadioGroup rgGroupmary = rootView.findViewById(id);
      if (rgGroupmary == null) {
        break missingId;
      }

      id = R.id.rg_groupsex;
      RadioGroup rgGroupsex = rootView.findViewById(id);
      if (rgGroupsex == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_tv;
      TextView seekBarTv = rootView.findViewById(id);
      if (seekBarTv == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The root cast is the
      // last thing checked: a wrong root type shows up as a ClassCastException here, while a
      // missing child shows up below as a NullPointerException.
      return new ActivityAddDiagnosisBinding((RelativeLayout) rootView, DietaryhabitsDetailsIv,
          DietaryhabitsDetailsText, DietaryhabitsRl, bingyinDetailsIv, bingyinDetailsRl,
          bingyinDetailsText, btAddXiangmu, btSave, btSubmit, etAllergydetila, etBirthday, etBz,
          etDetailslf, etHistorydetil, etLocalstate, etMarydetails, etName, etNl, etNowbinglidetail,
          etPhone, etQuanshenstate, etTiaoshe, etWantdetails, etXiyizhenduan, etZf,
          etZhongyizhenduan, etZhusuDetails, etZytz, ivWant, llPatientinfo, binding_llhead,
          mainBingyinrcyle, mainrcyCheckdetail, mainrcyDietaryhabits, notdrugIv, notdrugRl,
          notdrugText, rbDetailJiazushi, rbHave, rbHavemary, rbNan, rbNot, rbNotmary, rbNv, rcyDrug,
          rgGroupfamaily, rgGroupmary, rgGroupsex, seekBar, seekBarTv);
    }
    // Runs only after a break. id names the earliest missing view in lookup order, and the
    // resource name in the message lets a maintainer find that entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
