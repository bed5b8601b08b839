/*
 * Binds the activity_invoice_detail layout to eleven typed fields under a LinearLayout root. They
 * include an MFCleanEditText from the project's widgets package, a RadioButton, a RecyclerView and
 * a SmartRefreshLayout. Both inflate overloads produce a detached tree, optionally add it to a
 * parent, and hand it to bind. bind resolves each id in field order and constructs the binding
 * only when all eleven are non-null. Every field is final and assigned once in the private
 * constructor.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

public final class ActivityInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bishu;

  @NonNull
  public final TextView dingdanMoney;

  @NonNull
  public final TextView dingdanNum;

  @NonNull
  public final MFCleanEditText etPatientName;

  @NonNull
  public final LinearLayout lnList;

  @NonNull
  public final RecyclerView mainRcy;

  @NonNull
  public final TextView next;

  @NonNull
  public final LinearLayout quanxuan;

  @NonNull
  public final RadioButton rbQuanxuan;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView zanwu;

  private ActivityInvoiceDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bishu,
      @NonNull TextView dingdanMoney, @NonNull TextView dingdanNum,
      @NonNull MFCleanEditText etPatientName, @NonNull LinearLayout lnList,
      @NonNull RecyclerView mainRcy, @NonNull TextView next, @NonNull LinearLayout quanxuan,
      @NonNull RadioButton rbQuanxuan, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView zanwu) {
    this.rootView = rootView;
    this.bishu = bishu;
    this.dingdanMoney = dingdanMoney;
    this.dingdanNum = dingdanNum;
    this.etPatientName = etPatientName;
    this.lnList = lnList;
    this.mainRcy = mainRcy;
    this.next = next;
    this.quanxuan = quanxuan;
    this.rbQuanxuan = rbQuanxuan;
    this.refreshLayout = refreshLayout;
    this.zanwu = zanwu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root instead of the parent; with
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bishu;
      TextView bishu = rootView.findViewById(id);
      if (bishu == null) {
        break missingId;
      }

      id = R.id.dingdan_money;
      TextView dingdanMoney = rootView.findViewById(id);
      if (dingdanMoney == null) {
        break missingId;
      }

      id = R.id.dingdan_num;
      TextView dingdanNum = rootView.findViewById(id);
      if (dingdanNum == null) {
        break missingId;
      }

      id = R.id.etPatientName;
      // The assignment casts to MFCleanEditText, so a view with id etPatientName of any other
      // class throws ClassCastException here instead of breaking out.
      MFCleanEditText etPatientName = rootView.findViewById(id);
      if (etPatientName == null) {
        break missingId;
      }

      id = R.id.ln_list;
      LinearLayout lnList = rootView.findViewById(id);
      if (lnList == null) {
        break missingId;
      }

      id = R.id.main_rcy;
      RecyclerView mainRcy = rootView.findViewById(id);
      if (mainRcy == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.quanxuan;
      LinearLayout quanxuan = rootView.findViewById(id);
      if (quanxuan == null) {
        break missingId;
      }

      id = R.id.rb_quanxuan;
      // Likewise cast to RadioButton; a different view class under rb_quanxuan ends in
      // ClassCastException, not in the missing-view message.
      RadioButton rbQuanxuan = rootView.findViewById(id);
      if (rbQuanxuan == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.zanwu;
      TextView zanwu = rootView.findViewById(id);
      if (zanwu == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout, or the cast throws
      // ClassCastException after all lookups succeed.
      return new ActivityInvoiceDetailBinding((LinearLayout) rootView, bishu, dingdanMoney,
          dingdanNum, etPatientName, lnList, mainRcy, next, quanxuan, rbQuanxuan, refreshLayout,
          zanwu);
    }
    // Only the first null lookup is reported; if dingdan_num and zanwu were both absent, the
    // message names dingdan_num, because the lookups stop at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
