/*
 * Binds the orderdetail_item layout: inflate creates the view tree, and bind collects its
 * LinearLayout root plus three TextViews found by ID. The lookups run in order and stop at the
 * first missing view, reporting its resource name in a NullPointerException. Otherwise a new
 * instance is returned whose fields never change. The llparent field and rootView refer to the
 * same object.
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

import com.yx.tongjun.mine.R;

public final class OrderdetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llparent;

  @NonNull
  public final TextView tvPerfer;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvTime;

  private OrderdetailItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llparent,
      @NonNull TextView tvPerfer, @NonNull TextView tvPlace, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llparent = llparent;
    this.tvPerfer = tvPerfer;
    this.tvPlace = tvPlace;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderdetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderdetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately, so the result can be
    // returned unattached.
    View root = inflater.inflate(R.layout.orderdetail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderdetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llparent is the root view itself, not a child, so it needs no lookup or null check. A root
      // that is not a LinearLayout fails here with ClassCastException before any lookup.
      LinearLayout llparent = (LinearLayout) rootView;

      // On a null result, break leaves the block with id still set to this lookup's ID, which the
      // throw below turns into a name.
      id = R.id.tv_perfer;
      TextView tvPerfer = (TextView) rootView.findViewById(id);
      if (tvPerfer == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = (TextView) rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new OrderdetailItemBinding((LinearLayout) rootView, llparent, tvPerfer, tvPlace,
          tvTime);
    }
    // For example, if tv_place is absent, id is R.id.tv_place here, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
