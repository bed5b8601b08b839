/*
 * Binds a popup view with a RelativeLayout root and twelve children: ten text views, one image and
 * one LinearLayout, each held as a final field. inflate builds the view and calls bind, which
 * searches the tree for every child by ID in constructor-argument order. The holder is built only
 * when all twelve exist. One absent child ends the search and raises a NullPointerException naming
 * it, so a partly filled instance is never returned.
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
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class PopBuyMedicineBinding implements ViewBinding {
  /**
   * This is the popup's outermost view; bind casts it to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accuratelyIng;

  @NonNull
  public final TextView accuratelyTip;

  @NonNull
  public final TextView accuratelyTishi;

  @NonNull
  public final ImageView closePop;

  @NonNull
  public final TextView medicineMoney;

  @NonNull
  public final TextView medicineMoneyText;

  @NonNull
  public final TextView medicineMoneyTip;

  @NonNull
  public final TextView medicineMoneyYuan;

  @NonNull
  public final LinearLayout myLinearLayout;

  @NonNull
  public final TextView payShareMessage;

  @NonNull
  public final TextView payShareQrcode;

  @NonNull
  public final TextView payShareWechat;

  /**
   * The arguments must come in this exact order, because most share the TextView type: swapping
   * two still compiles but puts views in the wrong fields.
   */
  private PopBuyMedicineBinding(@NonNull RelativeLayout rootView, @NonNull TextView accuratelyIng,
      @NonNull TextView accuratelyTip, @NonNull TextView accuratelyTishi,
      @NonNull ImageView closePop, @NonNull TextView medicineMoney,
      @NonNull TextView medicineMoneyText, @NonNull TextView medicineMoneyTip,
      @NonNull TextView medicineMoneyYuan, @NonNull LinearLayout myLinearLayout,
      @NonNull TextView payShareMessage, @NonNull TextView payShareQrcode,
      @NonNull TextView payShareWechat) {
    this.rootView = rootView;
    this.accuratelyIng = accuratelyIng;
    this.accuratelyTip = accuratelyTip;
    this.accuratelyTishi = accuratelyTishi;
    this.closePop = closePop;
    this.medicineMoney = medicineMoney;
    this.medicineMoneyText = medicineMoneyText;
    this.medicineMoneyTip = medicineMoneyTip;
    this.medicineMoneyYuan = medicineMoneyYuan;
    this.myLinearLayout = myLinearLayout;
    this.payShareMessage = payShareMessage;
    this.payShareQrcode = payShareQrcode;
    this.payShareWechat = payShareWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBuyMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBuyMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_buy_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when it throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopBuyMedicineBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With twelve lookups in sequence, the block's end is reachable only by break. For example, if
    // pay_share_qrcode is absent, the first ten lookups succeed, the eleventh breaks with id set
    // to pay_share_qrcode, and pay_share_wechat is never checked.
    missingId: {
      id = R.id.accurately_ing;
      TextView accuratelyIng = rootView.findViewById(id);
      if (accuratelyIng == null) {
        break missingId;
      }

      id = R.id.accurately_tip;
      TextView accuratelyTip = rootView.findViewById(id);
      if (accuratelyTip == null) {
        break missingId;
      }

      id = R.id.accurately_tishi;
      TextView accuratelyTishi = rootView.findViewById(id);
      if (accuratelyTishi == null) {
        break missingId;
      }

      id = R.id.close_pop;
      ImageView closePop = rootView.findViewById(id);
      if (closePop == null) {
        break missingId;
      }

      id = R.id.medicine_money;
      TextView medicineMoney = rootView.findViewById(id);
      if (medicineMoney == null) {
        break missingId;
      }

      id = R.id.medicine_money_text;
      TextView medicineMoneyText = rootView.findViewById(id);
      if (medicineMoneyText == null) {
        break missingId;
      }

      id = R.id.medicine_money_tip;
      TextView medicineMoneyTip = rootView.findViewById(id);
      if (medicineMoneyTip == null) {
        break missingId;
      }

      id = R.id.medicine_money_yuan;
      TextView medicineMoneyYuan = rootView.findViewById(id);
      if (medicineMoneyYuan == null) {
        break missingId;
      }

      id = R.id.my_LinearLayout;
      LinearLayout myLinearLayout = rootView.findViewById(id);
      if (myLinearLayout == null) {
        break missingId;
      }

      id = R.id.pay_share_message;
      TextView payShareMessage = rootView.findViewById(id);
      if (payShareMessage == null) {
        break missingId;
      }

      id = R.id.pay_share_qrcode;
      TextView payShareQrcode = rootView.findViewById(id);
      if (payShareQrcode == null) {
        break missingId;
      }

      id = R.id.pay_share_wechat;
      TextView payShareWechat = rootView.findViewById(id);
      if (payShareWechat == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout fails only after all
      // twelve children are found.
      return new PopBuyMedicineBinding((RelativeLayout) rootView, accuratelyIng, accuratelyTip,
          accuratelyTishi, closePop, medicineMoney, medicineMoneyText, medicineMoneyTip,
          medicineMoneyYuan, myLinearLayout, payShareMessage, payShareQrcode, payShareWechat);
    }
    // Resolves the failing ID to its package:id/name form; for example, the name ends in
    // id/close_pop when the close image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
