/*
 * Binds the activity_qualification_verify layout, which unlike its neighbors has a RelativeLayout
 * root; it holds three image views and a submit text. inflate builds the tree from that layout and
 * passes its root to bind, which finds the four children by ID, builds the binding when all are
 * present, and otherwise throws a NullPointerException carrying the resource name of the first
 * missing ID.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ActivityQualificationVerifyBinding implements ViewBinding {
  /**
   * RelativeLayout rather than LinearLayout, so getRoot and the cast in bind use that type for
   * this layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IdCardPositive;

  @NonNull
  public final ImageView IdCardReverse;

  @NonNull
  public final ImageView ivYearcheck;

  @NonNull
  public final TextView submit;

  /**
   * Called only from bind after every lookup succeeded, so no field is ever null.
   */
  private ActivityQualificationVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IdCardPositive, @NonNull ImageView IdCardReverse,
      @NonNull ImageView ivYearcheck, @NonNull TextView submit) {
    this.rootView = rootView;
    this.IdCardPositive = IdCardPositive;
    this.IdCardReverse = IdCardReverse;
    this.ivYearcheck = ivYearcheck;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualificationVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; with attachToParent true
    // the parent must be non-null, since it is dereferenced below.
    View root = inflater.inflate(R.layout.activity_qualification_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualificationVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported by ID.
    int id;
    // Four lookups in fixed order; a layout lacking both Id_card_reverse and submit reports only
    // Id_card_reverse, since checking stops at the first absence.
    missingId: {
      id = R.id.Id_card_positive;
      ImageView IdCardPositive = rootView.findViewById(id);
      if (IdCardPositive == null) {
        break missingId;
      }

      id = R.id.Id_card_reverse;
      ImageView IdCardReverse = rootView.findViewById(id);
      if (IdCardReverse == null) {
        break missingId;
      }

      id = R.id.iv_yearcheck;
      ImageView ivYearcheck = rootView.findViewById(id);
      if (ivYearcheck == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast last; it must be a RelativeLayout, or this line throws ClassCastException
      // even though all four children were found.
      return new ActivityQualificationVerifyBinding((RelativeLayout) rootView, IdCardPositive,
          IdCardReverse, ivYearcheck, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, bind either returns a complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
