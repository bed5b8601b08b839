/*
 * Wraps the bandlistadapter layout, giving typed access to three TextViews, an ImageView, a
 * RadioButton and an inner LinearLayout. Both inflate overloads lead to bind, which finds the six
 * views in field order and throws naming the first absent id. Otherwise bind casts the root to
 * LinearLayout and builds the binding. A caller that already has an inflated root can call bind
 * directly and skip inflation.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class BandlistadapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountnum;

  @NonNull
  public final ImageView bandType;

  @NonNull
  public final TextView depositbank;

  @NonNull
  public final TextView name;

  /**
   * Typed as RadioButton, so the view with id radio must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton radio;

  @NonNull
  public final LinearLayout tixixanTiaozhuan;

  /**
   * The three TextView parameters share a type, so accountnum, depositbank and name must keep the
   * same positions here and in bind; swapping them compiles but crosses the fields.
   */
  private BandlistadapterBinding(@NonNull LinearLayout rootView, @NonNull TextView accountnum,
      @NonNull ImageView bandType, @NonNull TextView depositbank, @NonNull TextView name,
      @NonNull RadioButton radio, @NonNull LinearLayout tixixanTiaozhuan) {
    this.rootView = rootView;
    this.accountnum = accountnum;
    this.bandType = bandType;
    this.depositbank = depositbank;
    this.name = name;
    this.radio = radio;
    this.tixixanTiaozhuan = tixixanTiaozhuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BandlistadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BandlistadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout parameters from that
    // parent; when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.bandlistadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BandlistadapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accountnum;
      TextView accountnum = rootView.findViewById(id);
      if (accountnum == null) {
        break missingId;
      }

      id = R.id.band_type;
      ImageView bandType = rootView.findViewById(id);
      if (bandType == null) {
        break missingId;
      }

      id = R.id.depositbank;
      TextView depositbank = rootView.findViewById(id);
      if (depositbank == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      // The last check; for example, if only tixixan_tiaozhuan is absent, the five earlier views
      // are found, the break leaves id at R.id.tixixan_tiaozhuan and the thrown message names it.
      id = R.id.tixixan_tiaozhuan;
      LinearLayout tixixanTiaozhuan = rootView.findViewById(id);
      if (tixixanTiaozhuan == null) {
        break missingId;
      }

      return new BandlistadapterBinding((LinearLayout) rootView, accountnum, bandType, depositbank,
          name, radio, tixixanTiaozhuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
