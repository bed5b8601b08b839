/*
 * Binds the item_layout layout's LinearLayout root and its three text views, so callers get typed
 * references after a single lookup pass. Both inflate overloads lead into bind, which checks each
 * view in turn and builds the instance only when all three are present.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sugCity;

  @NonNull
  public final TextView sugDis;

  @NonNull
  public final TextView sugKey;

  private ItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView sugCity,
      @NonNull TextView sugDis, @NonNull TextView sugKey) {
    this.rootView = rootView;
    this.sugCity = sugCity;
    this.sugDis = sugDis;
    this.sugKey = sugKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; the parent, if any, only
    // supplies layout params, and addView below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in the order sug_city, sug_dis, sug_key; the first null result ends the block
      // with id still set to that view.
      id = R.id.sug_city;
      TextView sugCity = rootView.findViewById(id);
      if (sugCity == null) {
        break missingId;
      }

      id = R.id.sug_dis;
      TextView sugDis = rootView.findViewById(id);
      if (sugDis == null) {
        break missingId;
      }

      id = R.id.sug_key;
      TextView sugKey = rootView.findViewById(id);
      if (sugKey == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException here.
      return new ItemLayoutBinding((LinearLayout) rootView, sugCity, sugDis, sugKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
