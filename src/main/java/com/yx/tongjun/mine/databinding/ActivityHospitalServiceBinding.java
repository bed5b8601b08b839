/*
 * Binds the activity_hospital_service layout, rooted at a LinearLayout, to its single GridView.
 * inflate creates the tree, and bind finds the grid by ID before building the binding.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ActivityHospitalServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView keshiGridveiw;

  private ActivityHospitalServiceBinding(@NonNull LinearLayout rootView,
      @NonNull GridView keshiGridveiw) {
    this.rootView = rootView;
    this.keshiGridveiw = keshiGridveiw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_hospital_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalServiceBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out and reports its ID.
    int id;
    missingId: {
      id = R.id.keshi_gridveiw;
      GridView keshiGridveiw = rootView.findViewById(id);
      if (keshiGridveiw == null) {
        break missingId;
      }

      // Only reached with a non-null grid; the root cast requires a LinearLayout.
      return new ActivityHospitalServiceBinding((LinearLayout) rootView, keshiGridveiw);
    }
    // With a single lookup, id here is always the ID of keshi_gridveiw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
