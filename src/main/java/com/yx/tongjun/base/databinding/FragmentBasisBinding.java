/*
 * Binds the fragment_basis layout: an MFCleanEditText, a RecyclerView and a SmartRefreshLayout
 * under a LinearLayout root. Callers inflate it through an inflate overload, or bind an existing
 * root, and then use the final fields; bind checks all three IDs in order and throws on the first
 * missing one.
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

public final class FragmentBasisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MFCleanEditText etChufangTel;

  @NonNull
  public final RecyclerView mainRecycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentBasisBinding(@NonNull LinearLayout rootView,
      @NonNull MFCleanEditText etChufangTel, @NonNull RecyclerView mainRecycle,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.etChufangTel = etChufangTel;
    this.mainRecycle = mainRecycle;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back detached, and the caller is left to add it to
    // a hierarchy.
    View root = inflater.inflate(R.layout.fragment_basis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasisBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // findViewById searches the root and all its descendants, so these views may sit at any depth
    // in the layout.
    missingId: {
      id = R.id.et_chufang_tel;
      MFCleanEditText etChufangTel = rootView.findViewById(id);
      if (etChufangTel == null) {
        break missingId;
      }

      id = R.id.main_recycle;
      RecyclerView mainRecycle = rootView.findViewById(id);
      if (mainRecycle == null) {
        break missingId;
      }

      // The XML ID here is refreshLayout as written, not snake case; the lookup fails if the
      // layout uses another spelling.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentBasisBinding((LinearLayout) rootView, etChufangTel, mainRecycle,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
