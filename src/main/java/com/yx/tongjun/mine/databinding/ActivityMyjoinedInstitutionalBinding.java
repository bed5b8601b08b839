/*
 * Binds the activity_myjoined_institutional layout, which needs only a LinearLayout root and one
 * RecyclerView. Both inflate paths end in bind, which returns a binding when main_rcy is found and
 * otherwise throws, naming that id.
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

import com.yx.tongjun.mine.R;

public final class ActivityMyjoinedInstitutionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainRcy;

  private ActivityMyjoinedInstitutionalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mainRcy) {
    this.rootView = rootView;
    this.mainRcy = mainRcy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyjoinedInstitutionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyjoinedInstitutionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the layout root bind expects. Attaching then
    // adds the root to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_myjoined_institutional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyjoinedInstitutionalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, a break here always reports main_rcy.
      id = R.id.main_rcy;
      RecyclerView mainRcy = rootView.findViewById(id);
      if (mainRcy == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException.
      return new ActivityMyjoinedInstitutionalBinding((LinearLayout) rootView, mainRcy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
