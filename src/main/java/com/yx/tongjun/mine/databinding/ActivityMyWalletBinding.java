/*
 * Binds the activity_my_wallet layout: a LinearLayout root, an included toolbar wrapped in its own
 * ToolbarCommonTitleBinding, five LinearLayout sections and three TextViews. inflate creates the
 * tree and forwards its root to bind. bind resolves each view by id in a fixed order and either
 * returns the filled binding or throws, naming the first absent id.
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

import com.yx.tongjun.base.databinding.ToolbarCommonTitleBinding;
import com.yx.tongjun.mine.R;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarCommonTitleBinding includeToolbar;

  @NonNull
  public final LinearLayout llFapiao;

  @NonNull
  public final LinearLayout llRootStatistics;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final LinearLayout llTixian;

  @NonNull
  public final LinearLayout llYouhuijuan;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView yianNum;

  private ActivityMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarCommonTitleBinding includeToolbar, @NonNull LinearLayout llFapiao,
      @NonNull LinearLayout llRootStatistics, @NonNull LinearLayout llStatistics,
      @NonNull LinearLayout llTixian, @NonNull LinearLayout llYouhuijuan, @NonNull TextView money,
      @NonNull TextView totalMoney, @NonNull TextView yianNum) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.llFapiao = llFapiao;
    this.llRootStatistics = llRootStatistics;
    this.llStatistics = llStatistics;
    this.llTixian = llTixian;
    this.llYouhuijuan = llYouhuijuan;
    this.money = money;
    this.totalMoney = totalMoney;
    this.yianNum = yianNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout root for bind. parent must be non-null
    // when attachToParent is true, since the root is added to it directly.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeToolbar;
      // Fetched as a plain View because only the nested binding, not this class, needs its
      // concrete type.
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // first, and ll_fapiao and the later ids are never checked.
      ToolbarCommonTitleBinding binding_includeToolbar = ToolbarCommonTitleBinding.bind(includeToolbar);

      id = R.id.ll_fapiao;
      LinearLayout llFapiao = rootView.findViewById(id);
      if (llFapiao == null) {
        break missingId;
      }

      id = R.id.ll_root_statistics;
      LinearLayout llRootStatistics = rootView.findViewById(id);
      if (llRootStatistics == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      LinearLayout llStatistics = rootView.findViewById(id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.ll_tixian;
      LinearLayout llTixian = rootView.findViewById(id);
      if (llTixian == null) {
        break missingId;
      }

      id = R.id.ll_youhuijuan;
      LinearLayout llYouhuijuan = rootView.findViewById(id);
      if (llYouhuijuan == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.total_money;
      TextView totalMoney = rootView.findViewById(id);
      if (totalMoney == null) {
        break missingId;
      }

      id = R.id.yian_num;
      TextView yianNum = rootView.findViewById(id);
      if (yianNum == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. Swapping two of the same-typed
      // LinearLayouts would still compile but would store the wrong view in each field.
      return new ActivityMyWalletBinding((LinearLayout) rootView, binding_includeToolbar, llFapiao,
          llRootStatistics, llStatistics, llTixian, llYouhuijuan, money, totalMoney, yianNum);
    }
    // Reached only by break, with id left at the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
