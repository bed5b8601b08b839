/*
 * Binds the activity_bill_statistics layout, which has a LinearLayout root and seven required
 * children. One of those children is an included layout and is exposed as its own
 * ToolbarCommonTitleBinding rather than as a View. The inflate overloads inflate the layout and
 * hand its root to bind, which checks each id in turn and throws a NullPointerException that names
 * the first id it cannot find.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.databinding.ToolbarCommonTitleBinding;
import com.yx.tongjun.mine.R;

public final class ActivityBillStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout endTime;

  /**
   * A nested binding, not a view; the toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolbarCommonTitleBinding includeToolbar;

  @NonNull
  public final TextView income;

  @NonNull
  public final LinearLayout startTime;

  @NonNull
  public final TextView turnover;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private; only bind creates instances, after confirming that every reference is non-null.
   */
  private ActivityBillStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout endTime, @NonNull ToolbarCommonTitleBinding includeToolbar,
      @NonNull TextView income, @NonNull LinearLayout startTime, @NonNull TextView turnover,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.includeToolbar = includeToolbar;
    this.income = income;
    this.startTime = startTime;
    this.turnover = turnover;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityBillStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself while still letting a non-null parent supply
    // its layout params.
    View root = inflater.inflate(R.layout.activity_bill_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.endTime;
      LinearLayout endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Looked up as a plain View, because the nested binding decides what type the included root
      // is.
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found; this null check covers only
      // the include root, not the views inside it.
      ToolbarCommonTitleBinding binding_includeToolbar = ToolbarCommonTitleBinding.bind(includeToolbar);

      id = R.id.income;
      TextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      id = R.id.startTime;
      LinearLayout startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.turnover;
      TextView turnover = rootView.findViewById(id);
      if (turnover == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast requires that rootView is a LinearLayout, and the arguments must keep the
      // constructor's order.
      return new ActivityBillStatisticsBinding((LinearLayout) rootView, endTime,
          binding_includeToolbar, income, startTime, turnover, tvEndTime, tvStartTime);
    }
    // Runs only after a break out of the labelled block and turns the failing integer id back into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
