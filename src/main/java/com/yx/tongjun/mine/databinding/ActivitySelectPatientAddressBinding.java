/*
 * Binds the activity_select_patient_address layout to a button, an included toolbar wrapped as a
 * ToolbarBinding, a RecyclerView and an MFCleanEditText search field. Either inflate overload
 * builds the tree under a LinearLayout root and passes it to bind. bind checks the four ids in the
 * order btn_add, includeToolbar, recycler, search and constructs the binding only when all are
 * found. The first missing id is reported through a NullPointerException carrying its resource
 * name.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

public final class ActivitySelectPatientAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MFCleanEditText search;

  private ActivitySelectPatientAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdd, @NonNull ToolbarBinding includeToolbar,
      @NonNull RecyclerView recycler, @NonNull MFCleanEditText search) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.includeToolbar = includeToolbar;
    this.recycler = recycler;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPatientAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPatientAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens below by hand, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_patient_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPatientAddressBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a break leaves it pointing at the first missing
    // view. If both recycler and search were absent, only recycler would be named.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = (Button) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ToolbarBinding.bind always gets a real
      // view.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      MFCleanEditText search = (MFCleanEditText) rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      return new ActivitySelectPatientAddressBinding((LinearLayout) rootView, btnAdd,
          binding_includeToolbar, recycler, search);
    }
    // Turns the failing id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
