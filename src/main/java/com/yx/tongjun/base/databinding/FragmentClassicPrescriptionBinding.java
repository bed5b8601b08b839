/*
 * Binds the fragment_classic_prescription layout, whose root holds a TableLayout, an
 * MFCleanEditText search field, the LinearLayout ln0, two RecyclerViews and a SmartRefreshLayout.
 * Callers inflate it or bind an existing root and then reach the six children through final
 * fields. bind looks them up in declaration order and gives up at the first missing ID, so no
 * instance ever has a null field.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.tongjun.base.R;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

public final class FragmentClassicPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A field may share its type's simple name: where a type is expected, as in the declaration in
   * bind, the name means the widget class, and in an expression it means the variable.
   */
  @NonNull
  public final TableLayout TableLayout;

  @NonNull
  public final MFCleanEditText etChufangSearch;

  @NonNull
  public final LinearLayout ln0;

  @NonNull
  public final RecyclerView prescriptionClassification;

  @NonNull
  public final RecyclerView refreshAndLoadMoreView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentClassicPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TableLayout, @NonNull MFCleanEditText etChufangSearch,
      @NonNull LinearLayout ln0, @NonNull RecyclerView prescriptionClassification,
      @NonNull RecyclerView refreshAndLoadMoreView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.TableLayout = TableLayout;
    this.etChufangSearch = etChufangSearch;
    this.ln0 = ln0;
    this.prescriptionClassification = prescriptionClassification;
    this.refreshAndLoadMoreView = refreshAndLoadMoreView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassicPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassicPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params during inflation; the explicit addView
    // below is skipped unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_classic_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassicPrescriptionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.TableLayout;
      // This local shares the field's name; bind is static, so the name here refers only to the
      // local.
      TableLayout TableLayout = rootView.findViewById(id);
      if (TableLayout == null) {
        break missingId;
      }

      id = R.id.et_chufang_search;
      MFCleanEditText etChufangSearch = rootView.findViewById(id);
      if (etChufangSearch == null) {
        break missingId;
      }

      id = R.id.ln0;
      LinearLayout ln0 = rootView.findViewById(id);
      if (ln0 == null) {
        break missingId;
      }

      id = R.id.prescription_classification;
      RecyclerView prescriptionClassification = rootView.findViewById(id);
      if (prescriptionClassification == null) {
        break missingId;
      }

      id = R.id.refreshAndLoadMoreView;
      RecyclerView refreshAndLoadMoreView = rootView.findViewById(id);
      if (refreshAndLoadMoreView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the two RecyclerView
      // arguments have the same type, so a swap would compile unnoticed.
      return new FragmentClassicPrescriptionBinding((LinearLayout) rootView, TableLayout,
          etChufangSearch, ln0, prescriptionClassification, refreshAndLoadMoreView, refreshLayout);
    }
    // If ln0 is absent, for instance, the three earlier lookups succeed, id ends as R.id.ln0, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
