/*
 * Binds the prescribing_detail_item layout, whose root is a RelativeLayout, to six typed child
 * views. The inflate overloads build the tree and delegate to bind, which finds each child by id
 * and fails with a NullPointerException naming the first one that is absent. The resulting object
 * only holds final references and adds no behaviour beyond getRoot.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class PrescribingDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView herbsName;

  @NonNull
  public final TextView herbsPrice;

  @NonNull
  public final TextView herbsWeight;

  @NonNull
  public final ImageView ivXinBiao;

  @NonNull
  public final LinearLayout llNumNew;

  @NonNull
  public final TextView tvNumNew;

  /**
   * Called only from bind once every lookup has succeeded, so all references are non-null.
   */
  private PrescribingDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView herbsName, @NonNull TextView herbsPrice, @NonNull TextView herbsWeight,
      @NonNull ImageView ivXinBiao, @NonNull LinearLayout llNumNew, @NonNull TextView tvNumNew) {
    this.rootView = rootView;
    this.herbsName = herbsName;
    this.herbsPrice = herbsPrice;
    this.herbsWeight = herbsWeight;
    this.ivXinBiao = ivXinBiao;
    this.llNumNew = llNumNew;
    this.tvNumNew = tvNumNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescribingDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescribingDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from the parent while the
    // attachToParent flag alone decides whether addView runs.
    View root = inflater.inflate(R.layout.prescribing_detail_item, parent, false);
    // When this is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescribingDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order herbs_name, herbs_price, herbs_weight, ivXinBiao, llNumNew,
    // tvNumNew; the first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.herbs_name;
      TextView herbsName = rootView.findViewById(id);
      if (herbsName == null) {
        break missingId;
      }

      id = R.id.herbs_price;
      TextView herbsPrice = rootView.findViewById(id);
      if (herbsPrice == null) {
        break missingId;
      }

      id = R.id.herbs_weight;
      TextView herbsWeight = rootView.findViewById(id);
      if (herbsWeight == null) {
        break missingId;
      }

      id = R.id.ivXinBiao;
      ImageView ivXinBiao = rootView.findViewById(id);
      if (ivXinBiao == null) {
        break missingId;
      }

      id = R.id.llNumNew;
      LinearLayout llNumNew = rootView.findViewById(id);
      if (llNumNew == null) {
        break missingId;
      }

      id = R.id.tvNumNew;
      TextView tvNumNew = rootView.findViewById(id);
      if (tvNumNew == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, otherwise ClassCastException is
      // thrown here.
      return new PrescribingDetailItemBinding((RelativeLayout) rootView, herbsName, herbsPrice,
          herbsWeight, ivXinBiao, llNumNew, tvNumNew);
    }
    // For example, a tree lacking llNumNew produces "Missing required view with ID: " followed by
    // a name ending in ":id/llNumNew".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
