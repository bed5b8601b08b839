/*
 * Binds the activity_select_visit_address layout, rooted at a RelativeLayout, to an add button, a
 * RecyclerView and a toolbar wrapped as a ToolbarBinding in the field title. inflate builds the
 * tree and bind resolves butt_add, main_recycle and title in that order. bind returns a binding
 * only when all three exist, and otherwise throws a NullPointerException naming the first absent
 * id.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ActivitySelectVisitAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttAdd;

  @NonNull
  public final RecyclerView mainRecycle;

  @NonNull
  public final ToolbarBinding title;

  private ActivitySelectVisitAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttAdd, @NonNull RecyclerView mainRecycle, @NonNull ToolbarBinding title) {
    this.rootView = rootView;
    this.buttAdd = buttAdd;
    this.mainRecycle = mainRecycle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVisitAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVisitAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes only layout params here; attaching is done manually next and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_select_visit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVisitAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break carries the first missing id out of this block
    // to the exception below.
    missingId: {
      id = R.id.butt_add;
      Button buttAdd = (Button) rootView.findViewById(id);
      if (buttAdd == null) {
        break missingId;
      }

      id = R.id.main_recycle;
      RecyclerView mainRecycle = (RecyclerView) rootView.findViewById(id);
      if (mainRecycle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      ToolbarBinding binding_title = ToolbarBinding.bind(title);

      // The root view must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivitySelectVisitAddressBinding((RelativeLayout) rootView, buttAdd, mainRecycle,
          binding_title);
    }
    // If main_recycle were missing, id would be R.id.main_recycle and the message would end with
    // id/main_recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
