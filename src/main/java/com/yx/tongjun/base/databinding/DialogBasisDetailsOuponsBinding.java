/*
 * Wraps the dialog_basis_details_oupons layout with a RelativeLayout root, exposing a RecyclerView
 * and the text views CouponsAvailable, cancel and sure through public final fields. inflate
 * produces the tree and passes its root to bind, which stops at the first missing ID, so a
 * constructed instance never holds null.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class DialogBasisDetailsOuponsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView CouponsAvailable;

  @NonNull
  public final TextView cancel;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are set on it; this binding
   * only holds the reference.
   */
  @NonNull
  public final RecyclerView couponDialogLv;

  @NonNull
  public final TextView sure;

  private DialogBasisDetailsOuponsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView CouponsAvailable, @NonNull TextView cancel,
      @NonNull RecyclerView couponDialogLv, @NonNull TextView sure) {
    this.rootView = rootView;
    this.CouponsAvailable = CouponsAvailable;
    this.cancel = cancel;
    this.couponDialogLv = couponDialogLv;
    this.sure = sure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasisDetailsOuponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasisDetailsOuponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_basis_details_oupons, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasisDetailsOuponsBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in the listed order. With cancel missing, id is R.id.cancel when the block is
    // left, and coupon_dialog_lv and sure are never searched.
    missingId: {
      id = R.id.Coupons_available;
      TextView CouponsAvailable = rootView.findViewById(id);
      if (CouponsAvailable == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.coupon_dialog_lv;
      RecyclerView couponDialogLv = rootView.findViewById(id);
      if (couponDialogLv == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top view has
      // another class.
      return new DialogBasisDetailsOuponsBinding((RelativeLayout) rootView, CouponsAvailable,
          cancel, couponDialogLv, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
