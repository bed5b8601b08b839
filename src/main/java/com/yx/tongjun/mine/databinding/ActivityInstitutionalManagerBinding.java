/*
 * Binds the views of the activity_institutional_manager layout to typed final fields, so callers
 * reach them without their own findViewById calls. Both inflate overloads create the view tree and
 * pass its root to bind. bind looks up six LinearLayouts and four TextViews by id and then builds
 * the instance through the private constructor. The instance holds nothing but these references,
 * all fixed at construction. If the layout lacks any of the ten ids, or its root is not a
 * LinearLayout, bind fails before any binding exists.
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

public final class ActivityInstitutionalManagerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it by casting the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llPaiban;

  @NonNull
  public final LinearLayout llServerset;

  @NonNull
  public final LinearLayout llYaoqingrecord;

  @NonNull
  public final LinearLayout llYuangong;

  @NonNull
  public final LinearLayout llZhensuoyuyue;

  @NonNull
  public final TextView tvFensi;

  @NonNull
  public final TextView tvFensicount;

  @NonNull
  public final TextView tvHuan;

  @NonNull
  public final TextView tvHuancount;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityInstitutionalManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llPaiban,
      @NonNull LinearLayout llServerset, @NonNull LinearLayout llYaoqingrecord,
      @NonNull LinearLayout llYuangong, @NonNull LinearLayout llZhensuoyuyue,
      @NonNull TextView tvFensi, @NonNull TextView tvFensicount, @NonNull TextView tvHuan,
      @NonNull TextView tvHuancount) {
    this.rootView = rootView;
    this.llCount = llCount;
    this.llPaiban = llPaiban;
    this.llServerset = llServerset;
    this.llYaoqingrecord = llYaoqingrecord;
    this.llYuangong = llYuangong;
    this.llZhensuoyuyue = llZhensuoyuyue;
    this.tvFensi = tvFensi;
    this.tvFensicount = tvFensicount;
    this.tvHuan = tvHuan;
    this.tvHuancount = tvHuancount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstitutionalManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstitutionalManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root rather than the parent,
    // which bind needs; the parent, if given, still supplies the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_institutional_manager, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstitutionalManagerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_paiban;
      LinearLayout llPaiban = rootView.findViewById(id);
      if (llPaiban == null) {
        break missingId;
      }

      id = R.id.ll_serverset;
      LinearLayout llServerset = rootView.findViewById(id);
      if (llServerset == null) {
        break missingId;
      }

      id = R.id.ll_yaoqingrecord;
      LinearLayout llYaoqingrecord = rootView.findViewById(id);
      if (llYaoqingrecord == null) {
        break missingId;
      }

      id = R.id.ll_yuangong;
      LinearLayout llYuangong = rootView.findViewById(id);
      if (llYuangong == null) {
        break missingId;
      }

      id = R.id.ll_zhensuoyuyue;
      LinearLayout llZhensuoyuyue = rootView.findViewById(id);
      if (llZhensuoyuyue == null) {
        break missingId;
      }

      id = R.id.tv_fensi;
      TextView tvFensi = rootView.findViewById(id);
      if (tvFensi == null) {
        break missingId;
      }

      id = R.id.tv_fensicount;
      TextView tvFensicount = rootView.findViewById(id);
      if (tvFensicount == null) {
        break missingId;
      }

      id = R.id.tv_huan;
      TextView tvHuan = rootView.findViewById(id);
      if (tvHuan == null) {
        break missingId;
      }

      id = R.id.tv_huancount;
      TextView tvHuancount = rootView.findViewById(id);
      if (tvHuancount == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here, even after all ten lookups succeed.
      return new ActivityInstitutionalManagerBinding((LinearLayout) rootView, llCount, llPaiban,
          llServerset, llYaoqingrecord, llYuangong, llZhensuoyuyue, tvFensi, tvFensicount, tvHuan,
          tvHuancount);
    }
    // Reached only through a break, so id holds the lookup that returned null; for example, if
    // ll_paiban is absent, the message ends with the full resource name in package:id/ll_paiban
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
