/*
 * Binds the fragment_use_coupons layout, whose root is a LinearLayout, to typed references to an
 * EditText, a TextView, a RelativeLayout, a RecyclerView and a SmartRefreshLayout inside it. Both
 * inflate overloads end in bind. bind looks up every child by id, stops at the first one that is
 * absent, and otherwise builds a holder whose final fields never change. getRoot hands back the
 * same root view that bind was given.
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

public final class FragmentUseCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText couponCode;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final RelativeLayout exchangeRateCode;

  @NonNull
  public final RecyclerView mainRecycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentUseCouponsBinding(@NonNull LinearLayout rootView, @NonNull EditText couponCode,
      @NonNull TextView exchange, @NonNull RelativeLayout exchangeRateCode,
      @NonNull RecyclerView mainRecycle, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.couponCode = couponCode;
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
  public static FragmentUseCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout_ attributes into
    // layout params, so the root is built without them until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUseCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater make layout params that fit
    // the parent's type. The attach step is left to the next lines, so the returned view is always
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_use_coupons, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUseCouponsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coupon_code;
      // findViewById searches rootView and all of its descendants, so each child may sit at any
      // depth in the layout.
      EditText couponCode = rootView.findViewById(id);
      if (couponCode == null) {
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

      // The cast expects the root to be a LinearLayout. A root of another type throws
      // ClassCastException here, even after all five lookups have succeeded.
      return new FragmentUseCouponsBinding((LinearLayout) rootView, couponCode, exchange,
          exchangeRateCode, mainRecycle, refreshLayout);
    }
    // For example, if coupon_code is found but exchange is not, id still holds R.id.exchange at
    // the break, so the message names that resource in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
