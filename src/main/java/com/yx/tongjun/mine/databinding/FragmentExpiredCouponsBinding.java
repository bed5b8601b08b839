/*
 * Holds typed references to the views of the fragment_expired_coupons layout: under a LinearLayout
 * root, an EditText, a TextView, a RelativeLayout, a RecyclerView and a SmartRefreshLayout. The
 * inflate pair builds the tree and passes it to bind. bind checks the five ids in declaration
 * order and either returns an instance with every field set or throws a NullPointerException
 * naming the first id it could not find.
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

public final class FragmentExpiredCouponsBinding implements ViewBinding {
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

  private FragmentExpiredCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText couponCode, @NonNull TextView exchange,
      @NonNull RelativeLayout exchangeRateCode, @NonNull RecyclerView mainRecycle,
      @NonNull SmartRefreshLayout refreshLayout) {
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
  public static FragmentExpiredCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, for callers that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpiredCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; it is applied afterwards, so bind always
    // receives the root of this layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_expired_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpiredCouponsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw below, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.coupon_code;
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

      // findViewById is generic, so its result is cast to SmartRefreshLayout on assignment. A view
      // with this id but of another class throws ClassCastException instead of taking the
      // missing-id path.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise the cast throws after all five lookups have
      // succeeded.
      return new FragmentExpiredCouponsBinding((LinearLayout) rootView, couponCode, exchange,
          exchangeRateCode, mainRecycle, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
