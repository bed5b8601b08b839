/*
 * Wraps the prescription-list layout: inflate builds the view tree and passes its root to bind.
 * bind finds the edit field, the refresh layout and the list inside that tree and hands them to
 * the private constructor, or throws with the name of the first view it cannot find. Callers reach
 * the views through the public fields and the root through getRoot.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.tongjun.base.R;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

public final class ActivityCommonlyUsedPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MFCleanEditText etChufangTel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView xRecleview;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private ActivityCommonlyUsedPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MFCleanEditText etChufangTel, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView xRecleview) {
    this.rootView = rootView;
    this.etChufangTel = etChufangTel;
    this.refreshLayout = refreshLayout;
    this.xRecleview = xRecleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonlyUsedPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonlyUsedPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies layout parameters for it.
    View root = inflater.inflate(R.layout.activity_commonly_used_prescription, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonlyUsedPrescriptionBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view still in "id".
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing name is ever
      // reported.
      id = R.id.et_chufang_tel;
      MFCleanEditText etChufangTel = rootView.findViewById(id);
      if (etChufangTel == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.xRecleview;
      RecyclerView xRecleview = rootView.findViewById(id);
      if (xRecleview == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCommonlyUsedPrescriptionBinding((LinearLayout) rootView, etChufangTel,
          refreshLayout, xRecleview);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
