/*
 * Binds the item_medicaltream layout, whose RelativeLayout root holds fourteen named children: two
 * TextViews with the bt prefix, five LinearLayouts, two RelativeLayouts and five more TextViews.
 * Creation always goes through bind, which finds each child by ID and only then calls the private
 * constructor. An instance therefore exists only when all fourteen views were found. The public
 * final fields let callers read and change the views directly, while the root itself is reached
 * only through getRoot.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ItemMedicaltreamBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot returns the concrete root type without a cast at the call
   * site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btOnlinekaifang;

  @NonNull
  public final TextView btPaidansongyao;

  /**
   * The LinearLayout containers are bound alongside the text views, so callers can act on a whole
   * LinearLayout, for example its visibility, as well as on single text fields.
   */
  @NonNull
  public final LinearLayout llname;

  @NonNull
  public final LinearLayout llnlsex;

  @NonNull
  public final LinearLayout llplace;

  @NonNull
  public final LinearLayout llstate;

  @NonNull
  public final LinearLayout lltime;

  @NonNull
  public final RelativeLayout rlfirst;

  @NonNull
  public final RelativeLayout rltwo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNlSex;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build one; it stores each argument without checks because
   * bind has already rejected any null lookup.
   */
  private ItemMedicaltreamBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btOnlinekaifang, @NonNull TextView btPaidansongyao,
      @NonNull LinearLayout llname, @NonNull LinearLayout llnlsex, @NonNull LinearLayout llplace,
      @NonNull LinearLayout llstate, @NonNull LinearLayout lltime, @NonNull RelativeLayout rlfirst,
      @NonNull RelativeLayout rltwo, @NonNull TextView tvName, @NonNull TextView tvNlSex,
      @NonNull TextView tvPlace, @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btOnlinekaifang = btOnlinekaifang;
    this.btPaidansongyao = btPaidansongyao;
    this.llname = llname;
    this.llnlsex = llnlsex;
    this.llplace = llplace;
    this.llstate = llstate;
    this.lltime = lltime;
    this.rlfirst = rlfirst;
    this.rltwo = rltwo;
    this.tvName = tvName;
    this.tvNlSex = tvNlSex;
    this.tvPlace = tvPlace;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicaltreamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller must add the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicaltreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; when attachToParent is true,
    // addView below attaches it and the parent must not be null.
    View root = inflater.inflate(R.layout.item_medicaltream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicaltreamBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The fourteen lookups run from bt_onlinekaifang to tv_time. If, say, llplace is absent, the
      // block ends there with id set to it, so later views are never checked and only llplace is
      // reported even if others are missing too.
      id = R.id.bt_onlinekaifang;
      TextView btOnlinekaifang = rootView.findViewById(id);
      if (btOnlinekaifang == null) {
        break missingId;
      }

      id = R.id.bt_paidansongyao;
      TextView btPaidansongyao = rootView.findViewById(id);
      if (btPaidansongyao == null) {
        break missingId;
      }

      id = R.id.llname;
      LinearLayout llname = rootView.findViewById(id);
      if (llname == null) {
        break missingId;
      }

      id = R.id.llnlsex;
      LinearLayout llnlsex = rootView.findViewById(id);
      if (llnlsex == null) {
        break missingId;
      }

      id = R.id.llplace;
      LinearLayout llplace = rootView.findViewById(id);
      if (llplace == null) {
        break missingId;
      }

      id = R.id.llstate;
      LinearLayout llstate = rootView.findViewById(id);
      if (llstate == null) {
        break missingId;
      }

      id = R.id.lltime;
      LinearLayout lltime = rootView.findViewById(id);
      if (lltime == null) {
        break missingId;
      }

      id = R.id.rlfirst;
      RelativeLayout rlfirst = rootView.findViewById(id);
      if (rlfirst == null) {
        break missingId;
      }

      id = R.id.rltwo;
      RelativeLayout rltwo = rootView.findViewById(id);
      if (rltwo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nl_sex;
      TextView tvNlSex = rootView.findViewById(id);
      if (tvNlSex == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the bound
      // view is not a RelativeLayout.
      return new ItemMedicaltreamBinding((RelativeLayout) rootView, btOnlinekaifang,
          btPaidansongyao, llname, llnlsex, llplace, llstate, lltime, rlfirst, rltwo, tvName,
          tvNlSex, tvPlace, tvState, tvTime);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
