/*
 * Binds the fragment_my_prescription layout: a TableLayout, an MFCleanEditText search field, a
 * RecyclerView and a SmartRefreshLayout under a LinearLayout root. Both inflate overloads funnel
 * into bind, which resolves the four IDs in the order the fields are declared and throws a
 * NullPointerException for the first that is absent, so a returned binding has every field set.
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

public final class FragmentMyPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field shares its type's simple name; in expressions within this class the name means this
   * field, in type positions the widget class.
   */
  @NonNull
  public final TableLayout TableLayout;

  @NonNull
  public final MFCleanEditText etChufangSearch;

  @NonNull
  public final RecyclerView mainRecycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMyPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TableLayout, @NonNull MFCleanEditText etChufangSearch,
      @NonNull RecyclerView mainRecycle, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.TableLayout = TableLayout;
    this.etChufangSearch = etChufangSearch;
    this.mainRecycle = mainRecycle;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the root is added at most once, by the addView call below
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_my_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPrescriptionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The TableLayout and et_chufang_search IDs also appear in another binding here, but each
      // lookup searches only under the root passed to this bind.
      id = R.id.TableLayout;
      TableLayout TableLayout = rootView.findViewById(id);
      if (TableLayout == null) {
        break missingId;
      }

      id = R.id.et_chufang_search;
      MFCleanEditText etChufangSearch = rootView.findViewById(id);
      if (etChufangSearch == null) {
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

      return new FragmentMyPrescriptionBinding((LinearLayout) rootView, TableLayout,
          etChufangSearch, mainRecycle, refreshLayout);
    }
    // For a root missing both main_recycle and refreshLayout, the lookups stop at main_recycle, so
    // only that ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
