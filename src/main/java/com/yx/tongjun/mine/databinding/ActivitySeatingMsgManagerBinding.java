/*
 * Binds the activity_seating_msg_manager layout, whose root is a RelativeLayout, to eleven typed
 * fields, including a MonthCalendar view and a nested ToolbarCommonTitleBinding. Both inflate
 * overloads produce a view tree and pass it to bind. bind searches the tree for each required id
 * in turn and casts each result to its declared type. Once all are present it calls the private
 * constructor. Any absent id ends the search and raises a NullPointerException naming that id, so
 * a returned binding never holds a null field.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.databinding.ToolbarCommonTitleBinding;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.carlenderview.calendar.MonthCalendar;

public final class ActivitySeatingMsgManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivLastmonth;

  @NonNull
  public final ImageView ivNextmonth;

  @NonNull
  public final ToolbarCommonTitleBinding ll;

  @NonNull
  public final MonthCalendar ncalendarrrr;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TableLayout tblayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSeatdate;

  @NonNull
  public final TextView tvUsereveryweek;

  private ActivitySeatingMsgManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivLastmonth, @NonNull ImageView ivNextmonth,
      @NonNull ToolbarCommonTitleBinding ll, @NonNull MonthCalendar ncalendarrrr,
      @NonNull RelativeLayout rlTop, @NonNull ScrollView scroll, @NonNull TableLayout tblayout,
      @NonNull TextView tvDate, @NonNull TextView tvSeatdate, @NonNull TextView tvUsereveryweek) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivLastmonth = ivLastmonth;
    this.ivNextmonth = ivNextmonth;
    this.ll = ll;
    this.ncalendarrrr = ncalendarrrr;
    this.rlTop = rlTop;
    this.scroll = scroll;
    this.tblayout = tblayout;
    this.tvDate = tvDate;
    this.tvSeatdate = tvSeatdate;
    this.tvUsereveryweek = tvUsereveryweek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeatingMsgManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeatingMsgManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only provides layout
    // params. The manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_seating_msg_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeatingMsgManagerBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is assigned before every lookup so that, after any break, it holds the id
    // that failed; views are checked in the fixed order below and only the first gap is reported.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_lastmonth;
      ImageView ivLastmonth = (ImageView) rootView.findViewById(id);
      if (ivLastmonth == null) {
        break missingId;
      }

      id = R.id.iv_nextmonth;
      ImageView ivNextmonth = (ImageView) rootView.findViewById(id);
      if (ivNextmonth == null) {
        break missingId;
      }

      id = R.id.ll;
      // Fetched as a plain View with no cast, then handed to ToolbarCommonTitleBinding.bind only
      // after the null check, so that call never receives null.
      View ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }
      ToolbarCommonTitleBinding binding_ll = ToolbarCommonTitleBinding.bind(ll);

      id = R.id.ncalendarrrr;
      MonthCalendar ncalendarrrr = (MonthCalendar) rootView.findViewById(id);
      if (ncalendarrrr == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = (ScrollView) rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tblayout;
      TableLayout tblayout = (TableLayout) rootView.findViewById(id);
      if (tblayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_seatdate;
      TextView tvSeatdate = (TextView) rootView.findViewById(id);
      if (tvSeatdate == null) {
        break missingId;
      }

      id = R.id.tv_usereveryweek;
      TextView tvUsereveryweek = (TextView) rootView.findViewById(id);
      if (tvUsereveryweek == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The three ImageViews and
      // the three TextViews share types, so swapping any two of them would still compile but bind
      // the wrong views.
      return new ActivitySeatingMsgManagerBinding((RelativeLayout) rootView, ivAdd, ivLastmonth,
          ivNextmonth, binding_ll, ncalendarrrr, rlTop, scroll, tblayout, tvDate, tvSeatdate,
          tvUsereveryweek);
    }
    // If tv_seatdate were absent, id would equal R.id.tv_seatdate here and the message would end
    // with id/tv_seatdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
