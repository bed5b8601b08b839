/*
 * Gives typed access to the two views of the fragment_layout_seatdetail layout, a RecyclerView and
 * a SmartRefreshLayout under a LinearLayout root. The inflate methods produce the tree and bind
 * validates it. Callers therefore get either an instance with both fields set or a
 * NullPointerException naming the missing id.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.tongjun.mine.R;

public final class FragmentLayoutSeatdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainRecycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentLayoutSeatdetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mainRecycle, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.mainRecycle = mainRecycle;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutSeatdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutSeatdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_layout_seatdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutSeatdetailBinding bind(@NonNull View rootView) {
    int id;
    // main_recycle is checked first, so if both views are absent the message names main_recycle
    // only.
    missingId: {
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

      // The root cast is not checked in advance; a root other than a LinearLayout throws
      // ClassCastException here.
      return new FragmentLayoutSeatdetailBinding((LinearLayout) rootView, mainRecycle,
          refreshLayout);
    }
    // id still holds the lookup that failed, so the exception text carries that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
