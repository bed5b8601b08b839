/*
 * Binds the item_diagnoscheckdetilas layout, a LinearLayout root with an ImageView and a TextView.
 * It mirrors the check item binding but holds a TextView where that one holds an EditText.
 * Inflation funnels into bind, which checks iv_check, then tv_checkdetails, and reports the first
 * id that is absent.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ItemDiagnoscheckdetilasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCheckdetails;

  private ItemDiagnoscheckdetilasBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvCheckdetails) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvCheckdetails = tvCheckdetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiagnoscheckdetilasBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiagnoscheckdetilasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_diagnoscheckdetilas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiagnoscheckdetilasBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_checkdetails;
      TextView tvCheckdetails = rootView.findViewById(id);
      if (tvCheckdetails == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the cast then requires the root
      // itself to be a LinearLayout.
      return new ItemDiagnoscheckdetilasBinding((LinearLayout) rootView, ivCheck, tvCheckdetails);
    }
    // Resolves the id held at the break, iv_check or tv_checkdetails, to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
