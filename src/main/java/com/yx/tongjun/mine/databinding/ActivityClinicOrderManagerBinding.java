/*
 * Gives typed access to the eighteen views of the activity_clinic_order_manager layout under a
 * LinearLayout root. These are the UnderLineEditText etPatientcount, three ImageViews, the
 * RecyclerView mainRcy, a SmartRefreshLayout, the RelativeLayout rlTop, ten TextViews (seven of
 * them named tvMon to tvSun) and the WeekCalendar weekclaen. inflate hands the new view to bind.
 * bind resolves each ID once and returns a binding only when all eighteen are present; otherwise
 * it throws a NullPointerException naming the first absent ID. The fields are final, so a binding
 * always points at the views of the one tree it was built from.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.UnderLineEditText;
import com.yx.tongjun.widgets.carlenderview.calendar.WeekCalendar;

public final class ActivityClinicOrderManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnderLineEditText etPatientcount;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLastmonth;

  @NonNull
  public final ImageView ivNextmonth;

  @NonNull
  public final RecyclerView mainRcy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFri;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvOrdermsg;

  @NonNull
  public final TextView tvSat;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvThu;

  @NonNull
  public final TextView tvTue;

  @NonNull
  public final TextView tvWed;

  @NonNull
  public final WeekCalendar weekclaen;

  /**
   * Takes the views in the same order bind looks them up; only bind calls it, after its null
   * checks.
   */
  private ActivityClinicOrderManagerBinding(@NonNull LinearLayout rootView,
      @NonNull UnderLineEditText etPatientcount, @NonNull ImageView ivCheck,
      @NonNull ImageView ivLastmonth, @NonNull ImageView ivNextmonth, @NonNull RecyclerView mainRcy,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTop,
      @NonNull TextView tv, @NonNull TextView tvDate, @NonNull TextView tvFri,
      @NonNull TextView tvMon, @NonNull TextView tvOrdermsg, @NonNull TextView tvSat,
      @NonNull TextView tvSun, @NonNull TextView tvThu, @NonNull TextView tvTue,
      @NonNull TextView tvWed, @NonNull WeekCalendar weekclaen) {
    this.rootView = rootView;
    this.etPatientcount = etPatientcount;
    this.ivCheck = ivCheck;
    this.ivLastmonth = ivLastmonth;
    this.ivNextmonth = ivNextmonth;
    this.mainRcy = mainRcy;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.tv = tv;
    this.tvDate = tvDate;
    this.tvFri = tvFri;
    this.tvMon = tvMon;
    this.tvOrdermsg = tvOrdermsg;
    this.tvSat = tvSat;
    this.tvSun = tvSun;
    this.tvThu = tvThu;
    this.tvTue = tvTue;
    this.tvWed = tvWed;
    this.weekclaen = weekclaen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, typed as LinearLayout; every field lies within this tree.
    return rootView;
  }

  @NonNull
  public static ActivityClinicOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root's layout_ attributes get no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClinicOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the root itself; the parent only
    // supplies LayoutParams, and attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.activity_clinic_order_manager, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClinicOrderManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Eighteen lookups run in the constructor's parameter order, et_patientcount through
    // weekclaen, so when several views are absent the message names only the first.
    missingId: {
      id = R.id.et_patientcount;
      // The view under et_patientcount must be an UnderLineEditText or a subclass; a view of any
      // other class throws ClassCastException here rather than counting as missing.
      UnderLineEditText etPatientcount = (UnderLineEditText) rootView.findViewById(id);
      if (etPatientcount == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) rootView.findViewById(id);
      if (ivCheck == null) {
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

      id = R.id.main_rcy;
      RecyclerView mainRcy = (RecyclerView) rootView.findViewById(id);
      if (mainRcy == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // These IDs are case-sensitive and mixed: tv_Fri, tv_Mon, tv_Sat, tv_Sun, tv_Thu and tv_Wed
      // are capitalised while tv_tue below is all lower case, and the layout must match each
      // spelling exactly.
      id = R.id.tv_Fri;
      TextView tvFri = (TextView) rootView.findViewById(id);
      if (tvFri == null) {
        break missingId;
      }

      id = R.id.tv_Mon;
      TextView tvMon = (TextView) rootView.findViewById(id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tv_ordermsg;
      TextView tvOrdermsg = (TextView) rootView.findViewById(id);
      if (tvOrdermsg == null) {
        break missingId;
      }

      id = R.id.tv_Sat;
      TextView tvSat = (TextView) rootView.findViewById(id);
      if (tvSat == null) {
        break missingId;
      }

      id = R.id.tv_Sun;
      TextView tvSun = (TextView) rootView.findViewById(id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tv_Thu;
      TextView tvThu = (TextView) rootView.findViewById(id);
      if (tvThu == null) {
        break missingId;
      }

      id = R.id.tv_tue;
      TextView tvTue = (TextView) rootView.findViewById(id);
      if (tvTue == null) {
        break missingId;
      }

      id = R.id.tv_Wed;
      TextView tvWed = (TextView) rootView.findViewById(id);
      if (tvWed == null) {
        break missingId;
      }

      id = R.id.weekclaen;
      // WeekCalendar comes from com.yx.tongjun.widgets.carlenderview.calendar; the view under
      // weekclaen must be that class or a subclass for this cast to succeed.
      WeekCalendar weekclaen = (WeekCalendar) rootView.findViewById(id);
      if (weekclaen == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is another
      // type, even with every child present.
      return new ActivityClinicOrderManagerBinding((LinearLayout) rootView, etPatientcount, ivCheck,
          ivLastmonth, ivNextmonth, mainRcy, refreshLayout, rlTop, tv, tvDate, tvFri, tvMon,
          tvOrdermsg, tvSat, tvSun, tvThu, tvTue, tvWed, weekclaen);
    }
    // The stored int ID becomes its package:type/entry name, so a missing weekclaen gives a
    // message ending in id/weekclaen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
