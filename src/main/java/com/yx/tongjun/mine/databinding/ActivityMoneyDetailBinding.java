/*
 * Binds the activity_money_detail layout: a LinearLayout root with two LinearLayout rows, two
 * TextViews, a SmartRefreshLayout and a RecyclerView. Callers either inflate the layout through
 * one of the inflate methods or pass an existing root straight to bind. Both paths end in bind,
 * which resolves all six views by id in a fixed order and fails on the first absent one.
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

public final class ActivityMoneyDetailBinding implements ViewBinding {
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

  private ActivityMoneyDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout endtime,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout starttime,
      @NonNull TextView tvEndtime, @NonNull TextView tvStarttime, @NonNull RecyclerView xRecleview) {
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
    // Returns the same view that bind received, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the inflated layout itself. With true
    // it would return parent, and bind would search the wrong root.
    View root = inflater.inflate(R.layout.activity_money_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth within the layout.
      id = R.id.endtime;
      LinearLayout endtime = rootView.findViewById(id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.starttime;
      LinearLayout starttime = rootView.findViewById(id);
      if (starttime == null) {
        break missingId;
      }

      id = R.id.tv_endtime;
      TextView tvEndtime = rootView.findViewById(id);
      if (tvEndtime == null) {
        break missingId;
      }

      id = R.id.tv_starttime;
      TextView tvStarttime = rootView.findViewById(id);
      if (tvStarttime == null) {
        break missingId;
      }

      id = R.id.xRecleview;
      RecyclerView xRecleview = rootView.findViewById(id);
      if (xRecleview == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // raises ClassCastException here, after every lookup has succeeded.
      return new ActivityMoneyDetailBinding((LinearLayout) rootView, endtime, refreshLayout,
          starttime, tvEndtime, tvStarttime, xRecleview);
    }
    // getResourceName turns the saved id into its full package:type/entry name, so the message
    // shows which view is absent. For example, it names tv_endtime when only that lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
