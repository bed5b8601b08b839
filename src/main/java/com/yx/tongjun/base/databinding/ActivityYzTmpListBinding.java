/*
 * Binds the activity_yz_tmp_list layout, which has a LinearLayout root, an included empty-data
 * layout wrapped in its own LayoutEmptyDataBinding, and a RecyclerView. inflate creates the tree
 * and passes it to bind. bind checks both IDs in order and throws a NullPointerException naming
 * the first one that is missing.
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

import com.yx.tongjun.base.R;

public final class ActivityYzTmpListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding of the included layout, so its child views are reached through this object
   * instead of by separate lookups.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityYzTmpListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyData, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyData = emptyData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYzTmpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYzTmpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yz_tmp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYzTmpListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_data;
      View emptyData = rootView.findViewById(id);
      if (emptyData == null) {
        break missingId;
      }
      // The include is bound before the RecyclerView lookup, so a child missing inside the
      // included layout is reported by LayoutEmptyDataBinding.bind even when recyclerView is also
      // absent.
      LayoutEmptyDataBinding binding_emptyData = LayoutEmptyDataBinding.bind(emptyData);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityYzTmpListBinding((LinearLayout) rootView, binding_emptyData, recyclerView);
    }
    // id holds the last ID assigned before the break: R.id.empty_data if the include is absent,
    // otherwise R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
