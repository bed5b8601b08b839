/*
 * Gives typed access to the two views of the activity_coupons_list layout, the ViewPager
 * couponPager and the SlidingTabLayout mTablayout, under a LinearLayout root. inflate hands the
 * new view to bind. bind returns a binding only when both views are found and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.yx.tongjun.mine.R;

/**
 * <p> 优惠券列表 </p>
 */
public final class ActivityCouponsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager couponPager;

  @NonNull
  public final SlidingTabLayout mTablayout;

  private ActivityCouponsListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager couponPager, @NonNull SlidingTabLayout mTablayout) {
    this.rootView = rootView;
    this.couponPager = couponPager;
    this.mTablayout = mTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned; parent, if given, only supplies
    // LayoutParams, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_coupons_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // coupon_pager is checked before mTablayout, so if both are absent the message names
    // coupon_pager.
    missingId: {
      id = R.id.coupon_pager;
      ViewPager couponPager = (ViewPager) rootView.findViewById(id);
      if (couponPager == null) {
        break missingId;
      }

      id = R.id.mTablayout;
      SlidingTabLayout mTablayout = (SlidingTabLayout) rootView.findViewById(id);
      if (mTablayout == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here.
      return new ActivityCouponsListBinding((LinearLayout) rootView, couponPager, mTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
