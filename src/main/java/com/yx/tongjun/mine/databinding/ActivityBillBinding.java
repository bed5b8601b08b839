/*
 * Binds the views of the activity_bill layout to one object of final fields, so callers reach each
 * child without doing their own lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up 38 children by id in a fixed order and builds the binding only when
 * all of them are found. At the first missing id it throws a NullPointerException that names that
 * resource. The fields are set once in the private constructor, so one binding stays tied to one
 * inflated view tree.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ActivityBillBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to LinearLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the ids by dropping each underscore and capitalising the letter after it,
   * so et_address_geren becomes etAddressGeren; Bill_money keeps its capital and becomes
   * BillMoney.
   */
  @NonNull
  public final EditText BillMoney;

  @NonNull
  public final EditText biaoshiGongsi;

  /**
   * A container rather than an input; callers can act on it as a whole, for example to show or
   * hide everything inside it.
   */
  @NonNull
  public final LinearLayout dianzifapiao;

  @NonNull
  public final EditText emilGeren;

  @NonNull
  public final EditText emilGongsi;

  @NonNull
  public final EditText etAddressGeren;

  @NonNull
  public final EditText etAddressGongsi;

  @NonNull
  public final LinearLayout lnGeren;

  @NonNull
  public final LinearLayout lnGongsi;

  @NonNull
  public final LinearLayout lnZhizhiAdressGeren;

  @NonNull
  public final LinearLayout lnZhizhiAdressGongsi;

  @NonNull
  public final LinearLayout lnZhizhiGeren;

  @NonNull
  public final LinearLayout lnZhizhiGongsi;

  @NonNull
  public final EditText nameGeren;

  @NonNull
  public final EditText nameGongsi;

  @NonNull
  public final RadioButton rbDianzi;

  @NonNull
  public final RadioButton rbGeren;

  @NonNull
  public final RadioButton rbGongsi;

  @NonNull
  public final RadioButton rbZhizhi;

  @NonNull
  public final RadioButton rbZhizhiGeren;

  @NonNull
  public final RadioButton rbZhizhiGongsi;

  /**
   * The radio buttons above are bound as separate fields, so a caller can read or set a button
   * directly without going through its group.
   */
  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final RadioGroup rgGroupDianzi;

  @NonNull
  public final RadioGroup rgGroupZhizhi;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView tvFapiao;

  @NonNull
  public final TextView zhizhiAdressGeren;

  @NonNull
  public final TextView zhizhiAdressGongsi;

  @NonNull
  public final EditText zhizhiBiaoshiGongsi;

  @NonNull
  public final EditText zhizhiBillMoney;

  @NonNull
  public final EditText zhizhiNameGeren;

  @NonNull
  public final EditText zhizhiNameGongsi;

  @NonNull
  public final EditText zhizhiShouhuonameGeren;

  @NonNull
  public final EditText zhizhiShouhuonameGongsi;

  @NonNull
  public final EditText zhizhiTelGeren;

  @NonNull
  public final EditText zhizhiTelGongsi;

  @NonNull
  public final TextView zhizhiTotalMoney;

  @NonNull
  public final LinearLayout zhizhifapiao;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them and relies on bind having rejected any null first.
   */
  private ActivityBillBinding(@NonNull LinearLayout rootView, @NonNull EditText BillMoney,
      @NonNull EditText biaoshiGongsi, @NonNull LinearLayout dianzifapiao,
      @NonNull EditText emilGeren, @NonNull EditText emilGongsi, @NonNull EditText etAddressGeren,
      @NonNull EditText etAddressGongsi, @NonNull LinearLayout lnGeren,
      @NonNull LinearLayout lnGongsi, @NonNull LinearLayout lnZhizhiAdressGeren,
      @NonNull LinearLayout lnZhizhiAdressGongsi, @NonNull LinearLayout lnZhizhiGeren,
      @NonNull LinearLayout lnZhizhiGongsi, @NonNull EditText nameGeren,
      @NonNull EditText nameGongsi, @NonNull RadioButton rbDianzi, @NonNull RadioButton rbGeren,
      @NonNull RadioButton rbGongsi, @NonNull RadioButton rbZhizhi,
      @NonNull RadioButton rbZhizhiGeren, @NonNull RadioButton rbZhizhiGongsi,
      @NonNull RadioGroup rgGroup, @NonNull RadioGroup rgGroupDianzi,
      @NonNull RadioGroup rgGroupZhizhi, @NonNull TextView totalMoney, @NonNull TextView tvFapiao,
      @NonNull TextView zhizhiAdressGeren, @NonNull TextView zhizhiAdressGongsi,
      @NonNull EditText zhizhiBiaoshiGongsi, @NonNull EditText zhizhiBillMoney,
      @NonNull EditText zhizhiNameGeren, @NonNull EditText zhizhiNameGongsi,
      @NonNull EditText zhizhiShouhuonameGeren, @NonNull EditText zhizhiShouhuonameGongsi,
      @NonNull EditText zhizhiTelGeren, @NonNull EditText zhizhiTelGongsi,
      @NonNull TextView zhizhiTotalMoney, @NonNull LinearLayout zhizhifapiao) {
    this.rootView = rootView;
    this.BillMoney = BillMoney;
    this.biaoshiGongsi = biaoshiGongsi;
    this.dianzifapiao = dianzifapiao;
    this.emilGeren = emilGeren;
    this.emilGongsi = emilGongsi;
    this.etAddressGeren = etAddressGeren;
    this.etAddressGongsi = etAddressGongsi;
    this.lnGeren = lnGeren;
    this.lnGongsi = lnGongsi;
    this.lnZhizhiAdressGeren = lnZhizhiAdressGeren;
    this.lnZhizhiAdressGongsi = lnZhizhiAdressGongsi;
    this.lnZhizhiGeren = lnZhizhiGeren;
    this.lnZhizhiGongsi = lnZhizhiGongsi;
    this.nameGeren = nameGeren;
    this.nameGongsi = nameGongsi;
    this.rbDianzi = rbDianzi;
    this.rbGeren = rbGeren;
    this.rbGongsi = rbGongsi;
    this.rbZhizhi = rbZhizhi;
    this.rbZhizhiGeren = rbZhizhiGeren;
    this.rbZhizhiGongsi = rbZhizhiGongsi;
    this.rgGroup = rgGroup;
    this.rgGroupDianzi = rgGroupDianzi;
    this.rgGroupZhizhi = rgGroupZhizhi;
    this.totalMoney = totalMoney;
    this.tvFapiao = tvFapiao;
    this.zhizhiAdressGeren = zhizhiAdressGeren;
    this.zhizhiAdressGongsi = zhizhiAdressGongsi;
    this.zhizhiBiaoshiGongsi = zhizhiBiaoshiGongsi;
    this.zhizhiBillMoney = zhizhiBillMoney;
    this.zhizhiNameGeren = zhizhiNameGeren;
    this.zhizhiNameGongsi = zhizhiNameGongsi;
    this.zhizhiShouhuonameGeren = zhizhiShouhuonameGeren;
    this.zhizhiShouhuonameGongsi = zhizhiShouhuonameGongsi;
    this.zhizhiTelGeren = zhizhiTelGeren;
    this.zhizhiTelGongsi = zhizhiTelGongsi;
    this.zhizhiTotalMoney = zhizhiTotalMoney;
    this.zhizhifapiao = zhizhifapiao;
  }

  /**
   * Returns the exact object passed to bind, which meets the ViewBinding contract for callers such
   * as setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is built with no parent and the caller must attach
   * it, for example as the activity's content.
   */
  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the cast at the return would otherwise throw a
   * ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ActivityBillBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed check leaves this labelled block by break, so the code after the block runs
    // only on failure; the success path returns from inside the block.
    missingId: {
      // The lookup order decides only which id is reported: if both Bill_money and name_geren are
      // missing, the exception names Bill_money.
      id = R.id.Bill_money;
      // findViewById searches the whole subtree below rootView, and its type is inferred from the
      // variable; a view with this id but of another class fails with a ClassCastException, not
      // the NullPointerException below.
      EditText BillMoney = rootView.findViewById(id);
      if (BillMoney == null) {
        break missingId;
      }

      id = R.id.biaoshi_gongsi;
      EditText biaoshiGongsi = rootView.findViewById(id);
      if (biaoshiGongsi == null) {
        break missingId;
      }

      id = R.id.dianzifapiao;
      LinearLayout dianzifapiao = rootView.findViewById(id);
      if (dianzifapiao == null) {
        break missingId;
      }

      id = R.id.emil_geren;
      EditText emilGeren = rootView.findViewById(id);
      if (emilGeren == null) {
        break missingId;
      }

      id = R.id.emil_gongsi;
      EditText emilGongsi = rootView.findViewById(id);
      if (emilGongsi == null) {
        break missingId;
      }

      id = R.id.et_address_geren;
      EditText etAddressGeren = rootView.findViewById(id);
      if (etAddressGeren == null) {
        break missingId;
      }

      id = R.id.et_address_gongsi;
      EditText etAddressGongsi = rootView.findViewById(id);
      if (etAddressGongsi == null) {
        break missingId;
      }

      id = R.id.ln_geren;
      LinearLayout lnGeren = rootView.findViewById(id);
      if (lnGeren == null) {
        break missingId;
      }

      id = R.id.ln_gongsi;
      LinearLayout lnGongsi = rootView.findViewById(id);
      if (lnGongsi == null) {
        break missingId;
      }

      id = R.id.ln_zhizhi_adress_geren;
      LinearLayout lnZhizhiAdressGeren = rootView.findViewById(id);
      if (lnZhizhiAdressGeren == null) {
        break missingId;
      }

      id = R.id.ln_zhizhi_adress_gongsi;
      LinearLayout lnZhizhiAdressGongsi = rootView.findViewById(id);
      if (lnZhizhiAdressGongsi == null) {
        break missingId;
      }

      id = R.id.ln_zhizhi_geren;
      LinearLayout lnZhizhiGeren = rootView.findViewById(id);
      if (lnZhizhiGeren == null) {
        break missingId;
      }

      id = R.id.ln_zhizhi_gongsi;
      LinearLayout lnZhizhiGongsi = rootView.findViewById(id);
      if (lnZhizhiGongsi == null) {
        break missingId;
      }

      id = R.id.name_geren;
      EditText nameGeren = rootView.findViewById(id);
      if (nameGeren == null) {
        break missingId;
      }

      id = R.id.name_gongsi;
      EditText nameGongsi = rootView.findViewById(id);
      if (nameGongsi == null) {
        break missingId;
      }

      // Six radio buttons are looked up one after another, and each must exist even though only
      // some may be in use at a given moment.
      id = R.id.rb_dianzi;
      RadioButton rbDianzi = rootView.findViewById(id);
      if (rbDianzi == null) {
        break missingId;
      }

      id = R.id.rb_geren;
      RadioButton rbGeren = rootView.findViewById(id);
      if (rbGeren == null) {
        break missingId;
      }

      id = R.id.rb_gongsi;
      RadioButton rbGongsi = rootView.findViewById(id);
      if (rbGongsi == null) {
        break missingId;
      }

      id = R.id.rb_zhizhi;
      RadioButton rbZhizhi = rootView.findViewById(id);
      if (rbZhizhi == null) {
        break missingId;
      }

      id = R.id.rb_zhizhi_geren;
      RadioButton rbZhizhiGeren = rootView.findViewById(id);
      if (rbZhizhiGeren == null) {
        break missingId;
      }

      id = R.id.rb_zhizhi_gongsi;
      RadioButton rbZhizhiGongsi = rootView.findViewById(id);
      if (rbZhizhiGongsi == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.rg_group_dianzi;
      RadioGroup rgGroupDianzi = rootView.findViewById(id);
      if (rgGroupDianzi == null) {
        break missingId;
      }

      id = R.id.rg_group_zhizhi;
      RadioGroup rgGroupZhizhi = rootView.findViewById(id);
      if (rgGroupZhizhi == null) {
        break missingId;
      }

      id = R.id.total_money;
      TextView totalMoney = rootView.findViewById(id);
      if (totalMoney == null) {
        break missingId;
      }

      id = R.id.tv_fapiao;
      TextView tvFapiao = rootView.findViewById(id);
      if (tvFapiao == null) {
        break missingId;
      }

      id = R.id.zhizhi_adress_geren;
      TextView zhizhiAdressGeren = rootView.findViewById(id);
      if (zhizhiAdressGeren == null) {
        break missingId;
      }

      id = R.id.zhizhi_adress_gongsi;
      TextView zhizhiAdressGongsi = rootView.findViewById(id);
      if (zhizhiAdressGongsi == null) {
        break missingId;
      }

      id = R.id.zhizhi_biaoshi_gongsi;
      EditText zhizhiBiaoshiGongsi = rootView.findViewById(id);
      if (zhizhiBiaoshiGongsi == null) {
        break missingId;
      }

      // The capital B in this id stays in the field name, which becomes zhizhiBillMoney.
      id = R.id.zhizhi_Bill_money;
      EditText zhizhiBillMoney = rootView.findViewById(id);
      if (zhizhiBillMoney == null) {
        break missingId;
      }

      id = R.id.zhizhi_name_geren;
      EditText zhizhiNameGeren = rootView.findViewById(id);
      if (zhizhiNameGeren == null) {
        break missingId;
      }

      id = R.id.zhizhi_name_gongsi;
      EditText zhizhiNameGongsi = rootView.findViewById(id);
      if (zhizhiNameGongsi == null) {
        break missingId;
      }

      id = R.id.zhizhi_shouhuoname_geren;
      EditText zhizhiShouhuonameGeren = rootView.findViewById(id);
      if (zhizhiShouhuonameGeren == null) {
        break missingId;
      }

      id = R.id.zhizhi_shouhuoname_gongsi;
      EditText zhizhiShouhuonameGongsi = rootView.findViewById(id);
      if (zhizhiShouhuonameGongsi == null) {
        break missingId;
      }

      id = R.id.zhizhi_tel_geren;
      EditText zhizhiTelGeren = rootView.findViewById(id);
      if (zhizhiTelGeren == null) {
        break missingId;
      }

      id = R.id.zhizhi_tel_gongsi;
      EditText zhizhiTelGongsi = rootView.findViewById(id);
      if (zhizhiTelGongsi == null) {
        break missingId;
      }

      id = R.id.zhizhi_total_money;
      TextView zhizhiTotalMoney = rootView.findViewById(id);
      if (zhizhiTotalMoney == null) {
        break missingId;
      }

      id = R.id.zhizhifapiao;
      LinearLayout zhizhifapiao = rootView.findViewById(id);
      if (zhizhifapiao == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order; swapping two of the same
      // type, such as two EditTexts, still compiles but binds the wrong views to the fields.
      return new ActivityBillBinding((LinearLayout) rootView, BillMoney, biaoshiGongsi, dianzifapiao,
          emilGeren, emilGongsi, etAddressGeren, etAddressGongsi, lnGeren, lnGongsi,
          lnZhizhiAdressGeren, lnZhizhiAdressGongsi, lnZhizhiGeren, lnZhizhiGongsi, nameGeren,
          nameGongsi, rbDianzi, rbGeren, rbGongsi, rbZhizhi, rbZhizhiGeren, rbZhizhiGongsi, rgGroup,
          rgGroupDianzi, rgGroupZhizhi, totalMoney, tvFapiao, zhizhiAdressGeren, zhizhiAdressGongsi,
          zhizhiBiaoshiGongsi, zhizhiBillMoney, zhizhiNameGeren, zhizhiNameGongsi,
          zhizhiShouhuonameGeren, zhizhiShouhuonameGongsi, zhizhiTelGeren, zhizhiTelGongsi,
          zhizhiTotalMoney, zhizhifapiao);
    }
    // getResourceName turns the integer id back into the package:type/entry form, so the message
    // names the id that failed, for example one ending in id/Bill_money.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the standard NullPointerException, so a layout that lacks any of the 38 views fails as
    // soon as bind is called, not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
