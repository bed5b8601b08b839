/*
 * Holds typed references to the views of the pop_patients_buy_medicine layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated tree to bind. Both paths end in bind, which looks up fifteen child views by
 * id and hands them, with the root, to the private constructor. Every field is final and set once,
 * so a binding reflects the tree as it was when bound and keeps no other state.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.base.R;

public final class PopPatientsBuyMedicineBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the given view to LinearLayout, so a root of
   * another type fails with ClassCastException only after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id Cost_detail; the field keeps its capital first letter as it stands.
   */
  @NonNull
  public final TextView CostDetail;

  @NonNull
  public final TextView account;

  @NonNull
  public final LinearLayout couponsGoRl;

  @NonNull
  public final TextView couponsNumber;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivAccountGo;

  @NonNull
  public final ImageView ivCouponsGo;

  @NonNull
  public final ImageView ivHongbao;

  @NonNull
  public final MaterialButton nextPayGo;

  @NonNull
  public final TextView payMoneyTv;

  @NonNull
  public final TextView remainingSum;

  @NonNull
  public final TextView totalPriceTv;

  @NonNull
  public final ImageView twoClosePop;

  @NonNull
  public final TextView usePrice;

  @NonNull
  public final TextView yuan;

  /**
   * Only bind calls this constructor, and only after each lookup has returned a non-null view, so
   * none of these arguments is null.
   */
  private PopPatientsBuyMedicineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CostDetail, @NonNull TextView account,
      @NonNull LinearLayout couponsGoRl, @NonNull TextView couponsNumber,
      @NonNull ImageView ivAccount, @NonNull ImageView ivAccountGo,
      @NonNull ImageView ivCouponsGo, @NonNull ImageView ivHongbao,
      @NonNull MaterialButton nextPayGo, @NonNull TextView payMoneyTv,
      @NonNull TextView remainingSum, @NonNull TextView totalPriceTv,
      @NonNull ImageView twoClosePop, @NonNull TextView usePrice, @NonNull TextView yuan) {
    this.rootView = rootView;
    this.CostDetail = CostDetail;
    this.account = account;
    this.couponsGoRl = couponsGoRl;
    this.couponsNumber = couponsNumber;
    this.ivAccount = ivAccount;
    this.ivAccountGo = ivAccountGo;
    this.ivCouponsGo = ivCouponsGo;
    this.ivHongbao = ivHongbao;
    this.nextPayGo = nextPayGo;
    this.payMoneyTv = payMoneyTv;
    this.remainingSum = remainingSum;
    this.totalPriceTv = totalPriceTv;
    this.twoClosePop = twoClosePop;
    this.usePrice = usePrice;
    this.yuan = yuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static PopPatientsBuyMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPatientsBuyMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater build layout params
    // from the parent but leaves attaching to the next step.
    View root = inflater.inflate(R.layout.pop_patients_buy_medicine, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById in the fixed order below, keeping the
   * id being looked up in id so the error path can name it.
   */
  @NonNull
  public static PopPatientsBuyMedicineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Any null lookup breaks out of this labelled block and skips the return, so the code after
    // the block runs only when a view is missing.
    missingId: {
      id = R.id.Cost_detail;
      TextView CostDetail = rootView.findViewById(id);
      if (CostDetail == null) {
        break missingId;
      }

      id = R.id.account;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.coupons_go_rl;
      LinearLayout couponsGoRl = rootView.findViewById(id);
      if (couponsGoRl == null) {
        break missingId;
      }

      id = R.id.coupons_number;
      TextView couponsNumber = rootView.findViewById(id);
      if (couponsNumber == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = rootView.findViewById(id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_account_go;
      ImageView ivAccountGo = rootView.findViewById(id);
      if (ivAccountGo == null) {
        break missingId;
      }

      id = R.id.iv_coupons_go;
      ImageView ivCouponsGo = rootView.findViewById(id);
      if (ivCouponsGo == null) {
        break missingId;
      }

      id = R.id.iv_hongbao;
      ImageView ivHongbao = rootView.findViewById(id);
      if (ivHongbao == null) {
        break missingId;
      }

      id = R.id.next_pay_go;
      MaterialButton nextPayGo = rootView.findViewById(id);
      if (nextPayGo == null) {
        break missingId;
      }

      id = R.id.pay_money_tv;
      TextView payMoneyTv = rootView.findViewById(id);
      if (payMoneyTv == null) {
        break missingId;
      }

      id = R.id.remaining_sum;
      TextView remainingSum = rootView.findViewById(id);
      if (remainingSum == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      TextView totalPriceTv = rootView.findViewById(id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.two_close_pop;
      ImageView twoClosePop = rootView.findViewById(id);
      if (twoClosePop == null) {
        break missingId;
      }

      id = R.id.use_price;
      TextView usePrice = rootView.findViewById(id);
      if (usePrice == null) {
        break missingId;
      }

      id = R.id.yuan;
      TextView yuan = rootView.findViewById(id);
      if (yuan == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new PopPatientsBuyMedicineBinding((LinearLayout) rootView, CostDetail, account,
          couponsGoRl, couponsNumber, ivAccount, ivAccountGo, ivCouponsGo, ivHongbao, nextPayGo,
          payMoneyTv, remainingSum, totalPriceTv, twoClosePop, usePrice, yuan);
    }
    // Turns the numeric id into its full resource name; if next_pay_go is absent, the message ends
    // in ":id/next_pay_go". Only the first missing view in lookup order is reported, even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
