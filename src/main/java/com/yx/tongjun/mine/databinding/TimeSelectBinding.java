/*
 * Binds the time_select layout: a LinearLayout root holding a MaterialButton and two TimePicker
 * views, found by ID. Inflate passes the new tree to bind, which checks the button first and then
 * the two pickers, and throws a NullPointerException naming the first one it cannot find. On
 * success, all three views are kept in final public fields for the caller to read.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.mine.R;

public final class TimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttSure;

  @NonNull
  public final TimePicker tAm;

  @NonNull
  public final TimePicker tPm;

  private TimeSelectBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttSure,
      @NonNull TimePicker tAm, @NonNull TimePicker tPm) {
    this.rootView = rootView;
    this.buttSure = buttSure;
    this.tAm = tAm;
    this.tPm = tPm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attachment happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each cast assumes the view at that ID has the stated class. A view of a different class
      // fails with ClassCastException instead of the missing-view error.
      id = R.id.butt_sure;
      MaterialButton buttSure = (MaterialButton) rootView.findViewById(id);
      if (buttSure == null) {
        break missingId;
      }

      id = R.id.t_am;
      TimePicker tAm = (TimePicker) rootView.findViewById(id);
      if (tAm == null) {
        break missingId;
      }

      // If the button and tAm are found but this picker is not, id is R.id.t_pm when the block
      // exits, and the message names it.
      id = R.id.t_pm;
      TimePicker tPm = (TimePicker) rootView.findViewById(id);
      if (tPm == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // only after all three lookups succeed.
      return new TimeSelectBinding((LinearLayout) rootView, buttSure, tAm, tPm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
