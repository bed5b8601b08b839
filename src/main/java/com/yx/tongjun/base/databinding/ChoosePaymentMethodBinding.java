/*
 * Wraps the choose_payment_method layout: inflate turns the resource into a view tree and hands
 * its root to bind, which looks up eleven child views by ID and stores them in public final
 * fields. Callers reach the widgets through those fields and reach the LinearLayout root through
 * getRoot, so they need no further findViewById calls. Either every lookup succeeds and an
 * instance is built, or bind throws before any instance exists, so an instance never carries a
 * null view.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ChoosePaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alipayImage;

  @NonNull
  public final ImageView closePop;

  @NonNull
  public final TextView medicineMoney;

  @NonNull
  public final TextView medicineMoneyText;

  @NonNull
  public final TextView medicineMoneyYuan;

  @NonNull
  public final TextView pay;

  @NonNull
  public final RadioButton selectAlipay;

  @NonNull
  public final RadioButton selectWeixin;

  @NonNull
  public final RelativeLayout weixin;

  @NonNull
  public final ImageView weixinImage;

  @NonNull
  public final RelativeLayout zfb;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ChoosePaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView alipayImage,
      @NonNull ImageView closePop, @NonNull TextView medicineMoney,
      @NonNull TextView medicineMoneyText, @NonNull TextView medicineMoneyYuan,
      @NonNull TextView pay, @NonNull RadioButton selectAlipay, @NonNull RadioButton selectWeixin,
      @NonNull RelativeLayout weixin, @NonNull ImageView weixinImage,
      @NonNull RelativeLayout zfb) {
    this.rootView = rootView;
    this.alipayImage = alipayImage;
    this.closePop = closePop;
    this.medicineMoney = medicineMoney;
    this.medicineMoneyText = medicineMoneyText;
    this.medicineMoneyYuan = medicineMoneyYuan;
    this.pay = pay;
    this.selectAlipay = selectAlipay;
    this.selectWeixin = selectWeixin;
    this.weixin = weixin;
    this.weixinImage = weixinImage;
    this.zfb = zfb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so the inflater returns the layout's own root rather than
    // the parent, which bind needs. Passing parent still lets the root's layout params be built
    // for that parent's type.
    View root = inflater.inflate(R.layout.choose_payment_method, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
      // is true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePaymentMethodBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first and breaks out of the labeled block on null, so code after the
    // block runs only on a miss. Example: if select_weixin is absent, the first seven lookups
    // succeed, id is left at R.id.select_weixin, and that name is reported while weixin,
    // weixin_image and zfb are never searched.
    missingId: {
      id = R.id.alipay_image;
      // findViewById searches rootView and its descendants; assigning to a typed local adds a
      // cast, so a view with this ID but another class fails with ClassCastException instead of
      // taking the null path.
      ImageView alipayImage = rootView.findViewById(id);
      if (alipayImage == null) {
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

      id = R.id.medicine_money_yuan;
      TextView medicineMoneyYuan = rootView.findViewById(id);
      if (medicineMoneyYuan == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.select_alipay;
      RadioButton selectAlipay = rootView.findViewById(id);
      if (selectAlipay == null) {
        break missingId;
      }

      id = R.id.select_weixin;
      RadioButton selectWeixin = rootView.findViewById(id);
      if (selectWeixin == null) {
        break missingId;
      }

      id = R.id.weixin;
      RelativeLayout weixin = rootView.findViewById(id);
      if (weixin == null) {
        break missingId;
      }

      id = R.id.weixin_image;
      ImageView weixinImage = rootView.findViewById(id);
      if (weixinImage == null) {
        break missingId;
      }

      id = R.id.zfb;
      RelativeLayout zfb = rootView.findViewById(id);
      if (zfb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other class throws ClassCastException
      // here, only after all eleven lookups have passed.
      return new ChoosePaymentMethodBinding((LinearLayout) rootView, alipayImage, closePop,
          medicineMoney, medicineMoneyText, medicineMoneyYuan, pay, selectAlipay, selectWeixin,
          weixin, weixinImage, zfb);
    }
    // getResourceName turns the numeric id into its full resource name, typically package:id/name,
    // so the message points at the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
