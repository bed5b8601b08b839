/*
 * Gives typed access to the views of the activity_cashwithdrawal_details layout: a LinearLayout
 * root holding the endtime and starttime LinearLayouts, the tvEndtime and tvStarttime TextViews, a
 * SmartRefreshLayout and the RecyclerView xRecleview. Both inflate overloads end in bind, and bind
 * can also take a view that was inflated elsewhere. bind looks up every view once. It either
 * returns a binding with all six fields set or throws a NullPointerException naming the first
 * absent ID, so the final fields are never null.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.tongjun.mine.R;

public final class ActivityCashwithdrawalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout endtime;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout starttime;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvStarttime;

  @NonNull
  public final RecyclerView xRecleview;

  private ActivityCashwithdrawalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout endtime, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout starttime, @NonNull TextView tvEndtime, @NonNull TextView tvStarttime,
      @NonNull RecyclerView xRecleview) {
    this.rootView = rootView;
    this.endtime = endtime;
    this.refreshLayout = refreshLayout;
    this.starttime = starttime;
    this.tvEndtime = tvEndtime;
    this.tvStarttime = tvStarttime;
    this.xRecleview = xRecleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashwithdrawalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashwithdrawalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while attachToRoot stays
    // false so the root itself, not the parent, comes back; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_cashwithdrawal_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so that case
      // needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashwithdrawalDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.endtime;
      // findViewById searches rootView and all its descendants; a view of another class under this
      // ID throws ClassCastException at the cast instead of being reported as missing.
      LinearLayout endtime = (LinearLayout) rootView.findViewById(id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.starttime;
      LinearLayout starttime = (LinearLayout) rootView.findViewById(id);
      if (starttime == null) {
        break missingId;
      }

      id = R.id.tv_endtime;
      TextView tvEndtime = (TextView) rootView.findViewById(id);
      if (tvEndtime == null) {
        break missingId;
      }

      id = R.id.tv_starttime;
      TextView tvStarttime = (TextView) rootView.findViewById(id);
      if (tvStarttime == null) {
        break missingId;
      }

      id = R.id.xRecleview;
      RecyclerView xRecleview = (RecyclerView) rootView.findViewById(id);
      if (xRecleview == null) {
        break missingId;
      }

      return new ActivityCashwithdrawalDetailsBinding((LinearLayout) rootView, endtime,
          refreshLayout, starttime, tvEndtime, tvStarttime, xRecleview);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_endtime yields a
    // message ending in id/tv_endtime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
