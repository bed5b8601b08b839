/*
 * Inflates or wraps the moneyadapter layout and holds typed references to its root LinearLayout,
 * four TextViews and one ImageView, so callers avoid repeated lookups. Both inflate overloads end
 * in bind, which looks up each child by ID in a fixed order and builds the instance only after
 * every lookup succeeds.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class MoneyadapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView changemoney;

  @NonNull
  public final TextView createtime;

  @NonNull
  public final TextView depict;

  @NonNull
  public final ImageView ivarrow;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private MoneyadapterBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull TextView changemoney, @NonNull TextView createtime, @NonNull TextView depict,
      @NonNull ImageView ivarrow) {
    this.rootView = rootView;
    this.balance = balance;
    this.changemoney = changemoney;
    this.createtime = createtime;
    this.depict = depict;
    this.ivarrow = ivarrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, and the root is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent without adding the view. The add happens below only on request, so parent must be
    // non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.moneyadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyadapterBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID of the lookup that
    // returned null.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw. For example, if balance is found but changemoney is not, id is
    // R.id.changemoney when the block exits.
    missingId: {
      id = R.id.balance;
      TextView balance = (TextView) rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.changemoney;
      TextView changemoney = (TextView) rootView.findViewById(id);
      if (changemoney == null) {
        break missingId;
      }

      id = R.id.createtime;
      TextView createtime = (TextView) rootView.findViewById(id);
      if (createtime == null) {
        break missingId;
      }

      id = R.id.depict;
      TextView depict = (TextView) rootView.findViewById(id);
      if (depict == null) {
        break missingId;
      }

      id = R.id.ivarrow;
      ImageView ivarrow = (ImageView) rootView.findViewById(id);
      if (ivarrow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a LinearLayout.
      return new MoneyadapterBinding((LinearLayout) rootView, balance, changemoney, createtime,
          depict, ivarrow);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
