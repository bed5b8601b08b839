/*
 * Binds the activity_select_account layout, a LinearLayout root holding one RecyclerView, to typed
 * fields. inflate creates the tree and bind looks up the RecyclerView by id. If it is absent, bind
 * throws a NullPointerException naming the id, so a returned binding always holds both views.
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

public final class ActivitySelectAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainRecycle;

  private ActivitySelectAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mainRecycle) {
    this.rootView = rootView;
    this.mainRecycle = mainRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the manual attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAccountBinding bind(@NonNull View rootView) {
    int id;
    // A break here can only leave id equal to R.id.main_recycle, the single id this block checks.
    missingId: {
      id = R.id.main_recycle;
      RecyclerView mainRecycle = (RecyclerView) rootView.findViewById(id);
      if (mainRecycle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivitySelectAccountBinding((LinearLayout) rootView, mainRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
