/*
 * Holds typed references to the check box, close image and RecyclerView of the
 * dialog_select_yaofang layout. Each inflate overload ends in bind, which finds every required
 * child under the root and throws a NullPointerException naming the first absent ID rather than
 * returning a partial binding.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class DialogSelectYaofangBinding implements ViewBinding {
  /**
   * Whatever view bind receives is cast to LinearLayout, so it must be this layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbShow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogSelectYaofangBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbShow,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cbShow = cbShow;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectYaofangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectYaofangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while the view stays
    // detached; attaching happens below only on request.
    View root = inflater.inflate(R.layout.dialog_select_yaofang, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectYaofangBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id holding the failed lookup: with cb_show found but iv_close absent, id is
    // R.id.iv_close and the message names it.
    missingId: {
      id = R.id.cb_show;
      CheckBox cbShow = rootView.findViewById(id);
      if (cbShow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogSelectYaofangBinding((LinearLayout) rootView, cbShow, ivClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
