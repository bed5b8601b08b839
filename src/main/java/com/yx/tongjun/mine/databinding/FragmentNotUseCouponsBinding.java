/*
 * Holds typed references to the views of the fragment_not_use_coupons layout: under a LinearLayout
 * root, an EditText, two TextViews, a RelativeLayout, a RecyclerView and a SmartRefreshLayout.
 * inflate builds the tree from that layout and hands it to bind, which may also be called directly
 * on an existing tree. bind checks the six ids one after another and either constructs an instance
 * with all fields set or throws a NullPointerException naming the first missing id.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.tongjun.mine.R;

public final class FragmentNotUseCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText couponCode;

  @NonNull
  public final TextView couponTip;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final RelativeLayout exchangeRateCode;

  @NonNull
  public final RecyclerView mainRecycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentNotUseCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText couponCode, @NonNull TextView couponTip, @NonNull TextView exchange,
      @NonNull RelativeLayout exchangeRateCode, @NonNull RecyclerView mainRecycle,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.couponCode = couponCode;
    this.couponTip = couponTip;
    this.exchange = exchange;
    this.exchangeRateCode = exchangeRateCode;
    this.mainRecycle = mainRecycle;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotUseCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotUseCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the flag is honored only through the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_not_use_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotUseCouponsBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id first and breaks on a null result. For example, if coupon_tip and
    // main_recycle are both absent, the block exits at coupon_tip and the message names coupon_tip
    // alone.
    missingId: {
      id = R.id.coupon_code;
      EditText couponCode = rootView.findViewById(id);
      if (couponCode == null) {
        break missingId;
      }

      // coupon_tip is the one view required here beyond those the expired-coupons binding
      // requires, and it is checked between coupon_code and exchange.
      id = R.id.coupon_tip;
      TextView couponTip = rootView.findViewById(id);
      if (couponTip == null) {
        break missingId;
      }

      id = R.id.exchange;
      TextView exchange = rootView.findViewById(id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.exchange_rate_code;
      RelativeLayout exchangeRateCode = rootView.findViewById(id);
      if (exchangeRateCode == null) {
        break missingId;
      }

      id = R.id.main_recycle;
      RecyclerView mainRecycle = rootView.findViewById(id);
      if (mainRecycle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This runs only when all six lookups succeeded; casting a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new FragmentNotUseCouponsBinding((LinearLayout) rootView, couponCode, couponTip,
          exchange, exchangeRateCode, mainRecycle, refreshLayout);
    }
    // Reached only by a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
