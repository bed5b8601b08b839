/*
 * Holds typed references to the views of the bill_detaill_item layout, whose RelativeLayout root
 * contains four TextViews and a RadioButton. Both inflate methods build the view tree and pass it
 * to bind, which a caller can also use on a tree that already exists. bind looks up every required
 * view once and throws with the resource name of the first one it cannot find, so a constructed
 * instance never holds a null field.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class BillDetaillItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bingqing;

  @NonNull
  public final TextView data;

  @NonNull
  public final RelativeLayout llAll;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton rbFapiao;

  private BillDetaillItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView bingqing,
      @NonNull TextView data, @NonNull RelativeLayout llAll, @NonNull TextView money,
      @NonNull TextView name, @NonNull RadioButton rbFapiao) {
    this.rootView = rootView;
    this.bingqing = bingqing;
    this.data = data;
    this.llAll = llAll;
    this.money = money;
    this.name = name;
    this.rbFapiao = rbFapiao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillDetaillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillDetaillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. Attaching happens by hand below, and a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.bill_detaill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillDetaillItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming exactly the
    // first missing view; views after it are not checked.
    missingId: {
      id = R.id.bingqing;
      TextView bingqing = rootView.findViewById(id);
      if (bingqing == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      // llAll is the root itself, not a child found by id, so it and getRoot return the same
      // object. A root that is not a RelativeLayout throws ClassCastException here, after bingqing
      // and data were already found.
      RelativeLayout llAll = (RelativeLayout) rootView;

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rb_fapiao;
      RadioButton rbFapiao = rootView.findViewById(id);
      if (rbFapiao == null) {
        break missingId;
      }

      return new BillDetaillItemBinding((RelativeLayout) rootView, bingqing, data, llAll, money,
          name, rbFapiao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
