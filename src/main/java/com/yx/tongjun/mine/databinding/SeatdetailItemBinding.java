/*
 * Binds the seatdetail_item layout, whose root LinearLayout is exposed both through getRoot and as
 * llparent, together with three TextViews looked up by ID. Inflation hands the new tree to bind,
 * which builds the object only if all three lookups succeed. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing view. The fields and IDs
 * match OrderdetailItemBinding; only the layout resource differs.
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

public final class SeatdetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, kept as a public field so callers can reach the root without calling
   * getRoot.
   */
  @NonNull
  public final LinearLayout llparent;

  @NonNull
  public final TextView tvPerfer;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvTime;

  private SeatdetailItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llparent,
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
  public static SeatdetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatdetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. The explicit addView below does that
    // only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.seatdetail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatdetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taking the root directly means bind never fails over llparent; only the three child
      // lookups can break out.
      LinearLayout llparent = (LinearLayout) rootView;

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

      return new SeatdetailItemBinding((LinearLayout) rootView, llparent, tvPerfer, tvPlace,
          tvTime);
    }
    // getResourceName resolves the int id of the failed lookup into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
