/*
 * Wraps the coupons_item layout, whose root is a RelativeLayout: inflate creates the view tree and
 * bind resolves its child views into public final fields. bind looks up ten children by ID and
 * also exposes the root a second time as rlparent, so rlparent and getRoot return the same object.
 * The instance is built only after every lookup succeeds; a missing ID ends in a
 * NullPointerException that names it.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;
import com.yx.tongjun.widgets.DashedLineView;

public final class CouponsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout couponsBg;

  @NonNull
  public final TextView couponsType;

  @NonNull
  public final TextView faceValueTv;

  @NonNull
  public final ImageView isOverdueIv;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView obtainWay;

  @NonNull
  public final TextView periodValidity;

  /**
   * Same object as rootView; it is taken from the root itself, not found by an ID lookup.
   */
  @NonNull
  public final RelativeLayout rlparent;

  @NonNull
  public final ImageView selectNo;

  @NonNull
  public final ImageView selectYes;

  /**
   * Typed as DashedLineView, so the view with ID vertical_line must be of that class or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final DashedLineView verticalLine;

  private CouponsItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout couponsBg,
      @NonNull TextView couponsType, @NonNull TextView faceValueTv,
      @NonNull ImageView isOverdueIv, @NonNull TextView money, @NonNull TextView obtainWay,
      @NonNull TextView periodValidity, @NonNull RelativeLayout rlparent,
      @NonNull ImageView selectNo, @NonNull ImageView selectYes,
      @NonNull DashedLineView verticalLine) {
    this.rootView = rootView;
    this.couponsBg = couponsBg;
    this.couponsType = couponsType;
    this.faceValueTv = faceValueTv;
    this.isOverdueIv = isOverdueIv;
    this.money = money;
    this.obtainWay = obtainWay;
    this.periodValidity = periodValidity;
    this.rlparent = rlparent;
    this.selectNo = selectNo;
    this.selectYes = selectYes;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.coupons_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsItemBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Example: if select_no is missing, the seven earlier lookups and the rlparent cast succeed,
    // id still holds R.id.select_no at the break, and the exception names it.
    missingId: {
      id = R.id.coupons_bg;
      RelativeLayout couponsBg = rootView.findViewById(id);
      if (couponsBg == null) {
        break missingId;
      }

      id = R.id.coupons_type;
      TextView couponsType = rootView.findViewById(id);
      if (couponsType == null) {
        break missingId;
      }

      id = R.id.face_value_tv;
      TextView faceValueTv = rootView.findViewById(id);
      if (faceValueTv == null) {
        break missingId;
      }

      id = R.id.isOverdue_iv;
      ImageView isOverdueIv = rootView.findViewById(id);
      if (isOverdueIv == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.obtain_way;
      TextView obtainWay = rootView.findViewById(id);
      if (obtainWay == null) {
        break missingId;
      }

      id = R.id.period_validity;
      TextView periodValidity = rootView.findViewById(id);
      if (periodValidity == null) {
        break missingId;
      }

      // The root is cast here, before the last three lookups, so a root that is not a
      // RelativeLayout throws ClassCastException even when those IDs exist; id is left unchanged
      // by this step.
      RelativeLayout rlparent = (RelativeLayout) rootView;

      id = R.id.select_no;
      ImageView selectNo = rootView.findViewById(id);
      if (selectNo == null) {
        break missingId;
      }

      id = R.id.select_yes;
      ImageView selectYes = rootView.findViewById(id);
      if (selectYes == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      DashedLineView verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the identical cast for rlparent has
      // already succeeded.
      return new CouponsItemBinding((RelativeLayout) rootView, couponsBg, couponsType, faceValueTv,
          isOverdueIv, money, obtainWay, periodValidity, rlparent, selectNo, selectYes,
          verticalLine);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
