/*
 * Binds the activity_perfer_service_setting layout, whose root is a LinearLayout with a fee label,
 * a fee input, a save control and one plain View. inflate creates the tree from that layout and
 * defers to bind, which fetches the four children by ID, stops at the first one not found, and
 * reports its resource name in a NullPointerException; otherwise it returns a binding whose final
 * fields never change.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ActivityPerferServiceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultFeeEveryTime;

  /**
   * Declared as a plain View, so any view class under this ID satisfies the lookup and callers get
   * only View methods.
   */
  @NonNull
  public final View defaultFeeSettingView;

  @NonNull
  public final EditText etFees;

  /**
   * A TextView in this layout, while the person title layout binds the same save ID as a
   * MaterialButton; each bind casts to its own layout's type.
   */
  @NonNull
  public final TextView save;

  private ActivityPerferServiceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultFeeEveryTime, @NonNull View defaultFeeSettingView,
      @NonNull EditText etFees, @NonNull TextView save) {
    this.rootView = rootView;
    this.defaultFeeEveryTime = defaultFeeEveryTime;
    this.defaultFeeSettingView = defaultFeeSettingView;
    this.etFees = etFees;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerferServiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerferServiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here; the view is attached separately so the layout root
    // is what gets bound.
    View root = inflater.inflate(R.layout.activity_perfer_service_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerferServiceSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several IDs are absent only the earliest one in
      // this sequence is named in the error.
      id = R.id.default_fee_every_time;
      TextView defaultFeeEveryTime = rootView.findViewById(id);
      if (defaultFeeEveryTime == null) {
        break missingId;
      }

      id = R.id.default_fee_setting_view;
      View defaultFeeSettingView = rootView.findViewById(id);
      if (defaultFeeSettingView == null) {
        break missingId;
      }

      id = R.id.et_fees;
      EditText etFees = rootView.findViewById(id);
      if (etFees == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // Reached only after all four views are found; the root itself must be a LinearLayout for
      // this cast to succeed.
      return new ActivityPerferServiceSettingBinding((LinearLayout) rootView, defaultFeeEveryTime,
          defaultFeeSettingView, etFees, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
