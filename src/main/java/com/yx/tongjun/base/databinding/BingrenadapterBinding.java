/*
 * Binds the bingrenadapter layout, a FrameLayout root holding three TextViews and two
 * LinearLayouts with the IDs item and item1. inflate creates the tree and passes it to bind. bind
 * checks the five IDs in order and builds the binding only when all are present, otherwise
 * throwing with the name of the first missing one.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class BingrenadapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so a missing br_adress is reported before any other missing ID.
   */
  @NonNull
  public final TextView brAdress;

  @NonNull
  public final TextView brName;

  @NonNull
  public final TextView brPhone;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout item1;

  private BingrenadapterBinding(@NonNull FrameLayout rootView, @NonNull TextView brAdress,
      @NonNull TextView brName, @NonNull TextView brPhone, @NonNull LinearLayout item,
      @NonNull LinearLayout item1) {
    this.rootView = rootView;
    this.brAdress = brAdress;
    this.brName = brName;
    this.brPhone = brPhone;
    this.item = item;
    this.item1 = item1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BingrenadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BingrenadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value stays the FrameLayout root that bind casts, and
    // attaching is left to addView.
    View root = inflater.inflate(R.layout.bingrenadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BingrenadapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.br_adress;
      TextView brAdress = (TextView) rootView.findViewById(id);
      if (brAdress == null) {
        break missingId;
      }

      id = R.id.br_name;
      TextView brName = (TextView) rootView.findViewById(id);
      if (brName == null) {
        break missingId;
      }

      id = R.id.br_phone;
      TextView brPhone = (TextView) rootView.findViewById(id);
      if (brPhone == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = (LinearLayout) rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item1;
      LinearLayout item1 = (LinearLayout) rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      // The root cast to FrameLayout throws ClassCastException if bind is given a tree rooted in
      // another view type.
      return new BingrenadapterBinding((FrameLayout) rootView, brAdress, brName, brPhone, item,
          item1);
    }
    // Example: if br_adress, br_name and br_phone resolve but item does not, id is R.id.item when
    // the block breaks, so the message names item and item1 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
