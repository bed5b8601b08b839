/*
 * Wraps the dialog_button_common layout, rooted at a LinearLayout, and exposes its two buttons,
 * two image views, a CustomExpandableListView and a RelativeLayout as public final fields. The
 * inflate overloads build the view tree and hand the root to bind. bind checks six IDs in turn and
 * either returns a fully populated instance or throws, naming the first ID it could not find.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.CustomExpandableListView;
import com.yx.tongjun.base.R;

public final class DialogButtonCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttDel;

  @NonNull
  public final Button buttOk;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageSign;

  /**
   * Typed as CustomExpandableListView, so a view of any other class under the ID mListView makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final CustomExpandableListView mListView;

  @NonNull
  public final RelativeLayout relativeShow;

  private DialogButtonCommonBinding(@NonNull LinearLayout rootView, @NonNull Button buttDel,
      @NonNull Button buttOk, @NonNull ImageView image, @NonNull ImageView imageSign,
      @NonNull CustomExpandableListView mListView, @NonNull RelativeLayout relativeShow) {
    this.rootView = rootView;
    this.buttDel = buttDel;
    this.buttOk = buttOk;
    this.image = image;
    this.imageSign = imageSign;
    this.mListView = mListView;
    this.relativeShow = relativeShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and receives no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind works on.
    View root = inflater.inflate(R.layout.dialog_button_common, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonCommonBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Example: if image_sign is missing, butt_del, butt_ok and image resolve, id then holds
    // R.id.image_sign, and the block exits before mListView or relative_show is searched.
    missingId: {
      id = R.id.butt_del;
      Button buttDel = rootView.findViewById(id);
      if (buttDel == null) {
        break missingId;
      }

      id = R.id.butt_ok;
      Button buttOk = rootView.findViewById(id);
      if (buttOk == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_sign;
      ImageView imageSign = rootView.findViewById(id);
      if (imageSign == null) {
        break missingId;
      }

      id = R.id.mListView;
      CustomExpandableListView mListView = rootView.findViewById(id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.relative_show;
      RelativeLayout relativeShow = rootView.findViewById(id);
      if (relativeShow == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the inflated root is of another
      // class.
      return new DialogButtonCommonBinding((LinearLayout) rootView, buttDel, buttOk, image,
          imageSign, mListView, relativeShow);
    }
    // The message carries the full resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
