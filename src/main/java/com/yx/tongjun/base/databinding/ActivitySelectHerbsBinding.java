/*
 * Holds typed references to the views of the activity_select_herbs layout, so callers read fields
 * instead of looking views up by ID. Callers either use inflate, which builds the layout and
 * passes its root to bind, or call bind directly on a view tree they already have. bind looks up
 * fourteen IDs under the root in a fixed order and wraps the included toolbar in its own
 * ToolbarSelectHerbsBinding. It builds an instance only when every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first ID that is missing.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists.
 */
public final class ActivitySelectHerbsBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView classicPrescription;

  @NonNull
  public final TextView cleanData;

  @NonNull
  public final TextView commonlyPrescription;

  /**
   * A nested binding rather than a raw view, so the toolbar's own children are reached as fields
   * of this object.
   */
  @NonNull
  public final ToolbarSelectHerbsBinding includeToolbar;

  @NonNull
  public final ImageView ivTips1;

  @NonNull
  public final ImageView ivTips2;

  @NonNull
  public final LinearLayout llTips1;

  @NonNull
  public final LinearLayout llTips2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ListView selectedListview;

  @NonNull
  public final TextView switchKeyboard;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  private ActivitySelectHerbsBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull TextView classicPrescription, @NonNull TextView cleanData,
      @NonNull TextView commonlyPrescription, @NonNull ToolbarSelectHerbsBinding includeToolbar,
      @NonNull ImageView ivTips1, @NonNull ImageView ivTips2, @NonNull LinearLayout llTips1,
      @NonNull LinearLayout llTips2, @NonNull RecyclerView recyclerView,
      @NonNull ListView selectedListview, @NonNull TextView switchKeyboard, @NonNull TextView tvTips1,
      @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.classicPrescription = classicPrescription;
    this.cleanData = cleanData;
    this.commonlyPrescription = commonlyPrescription;
    this.includeToolbar = includeToolbar;
    this.ivTips1 = ivTips1;
    this.ivTips2 = ivTips2;
    this.llTips1 = llTips1;
    this.llTips2 = llTips2;
    this.recyclerView = recyclerView;
    this.selectedListview = selectedListview;
    this.switchKeyboard = switchKeyboard;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes produce no LayoutParams; this suits a
   * root handed straight to setContentView.
   */
  @NonNull
  public static ActivitySelectHerbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true LayoutInflater would return the parent instead
    // of the layout root, and bind would then search the wrong view. Passing parent still lets the
    // root's layout_ attributes become matching LayoutParams, and when attachToParent is true
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_select_herbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectHerbsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed.
    int id;
    // Each step assigns id before its findViewById, and a null result breaks out and skips the
    // constructor. Lookups search rootView and its descendants, and each cast throws
    // ClassCastException if the view with that ID has another type.
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.classicPrescription;
      TextView classicPrescription = (TextView) rootView.findViewById(id);
      if (classicPrescription == null) {
        break missingId;
      }

      id = R.id.cleanData;
      TextView cleanData = (TextView) rootView.findViewById(id);
      if (cleanData == null) {
        break missingId;
      }

      id = R.id.commonlyPrescription;
      TextView commonlyPrescription = (TextView) rootView.findViewById(id);
      if (commonlyPrescription == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found and throws its own exception if the
      // toolbar layout lacks one of its required children.
      ToolbarSelectHerbsBinding binding_includeToolbar = ToolbarSelectHerbsBinding.bind(includeToolbar);

      id = R.id.iv_tips1;
      ImageView ivTips1 = (ImageView) rootView.findViewById(id);
      if (ivTips1 == null) {
        break missingId;
      }

      id = R.id.iv_tips2;
      ImageView ivTips2 = (ImageView) rootView.findViewById(id);
      if (ivTips2 == null) {
        break missingId;
      }

      id = R.id.ll_tips1;
      LinearLayout llTips1 = (LinearLayout) rootView.findViewById(id);
      if (llTips1 == null) {
        break missingId;
      }

      id = R.id.ll_tips2;
      LinearLayout llTips2 = (LinearLayout) rootView.findViewById(id);
      if (llTips2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectedListview;
      ListView selectedListview = (ListView) rootView.findViewById(id);
      if (selectedListview == null) {
        break missingId;
      }

      id = R.id.switchKeyboard;
      TextView switchKeyboard = (TextView) rootView.findViewById(id);
      if (switchKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = (TextView) rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = (TextView) rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a tree whose root is another type fails here
      // with ClassCastException.
      return new ActivitySelectHerbsBinding((LinearLayout) rootView, bottomView, classicPrescription,
          cleanData, commonlyPrescription, binding_includeToolbar, ivTips1, ivTips2, llTips1,
          llTips2, recyclerView, selectedListview, switchKeyboard, tvTips1, tvTips2);
    }
    // Reached only through a break. Example: if bottomView through includeToolbar resolve but
    // ivTips1 does not, id equals R.id.iv_tips1, and the message ends with its full name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
