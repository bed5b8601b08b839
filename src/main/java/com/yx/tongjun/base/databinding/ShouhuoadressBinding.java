/*
 * Binds the shouhuoadress layout, rooted at a LinearLayout, to three children: the LinearLayout
 * buttSure, the RecyclerView lv and the TextView phone. Both inflate methods end in bind, which
 * resolves each child by id and throws a NullPointerException naming the first missing one.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ShouhuoadressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttSure;

  @NonNull
  public final RecyclerView lv;

  @NonNull
  public final TextView phone;

  /**
   * Reached only through bind with every child already resolved.
   */
  private ShouhuoadressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttSure,
      @NonNull RecyclerView lv, @NonNull TextView phone) {
    this.rootView = rootView;
    this.buttSure = buttSure;
    this.lv = lv;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShouhuoadressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShouhuoadressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps attachment under this method's own control below.
    View root = inflater.inflate(R.layout.shouhuoadress, parent, false);
    // A true flag with a null parent throws, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShouhuoadressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order of lookup is butt_sure, lv, then phone; a null at any step breaks out and leaves id
    // pointing at that view.
    missingId: {
      id = R.id.butt_sure;
      LinearLayout buttSure = rootView.findViewById(id);
      if (buttSure == null) {
        break missingId;
      }

      id = R.id.lv;
      RecyclerView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ShouhuoadressBinding((LinearLayout) rootView, buttSure, lv, phone);
    }
    // Builds the message from the resource name of the first missing id, so a missing lv reports a
    // name ending in ":id/lv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
