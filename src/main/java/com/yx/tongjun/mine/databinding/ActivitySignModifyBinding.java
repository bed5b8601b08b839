/*
 * Wraps the activity_sign_modify layout, exposing two buttons, an inner LinearLayout and a
 * SignatureView as typed fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves each child in turn, stops at the first missing id to throw with its resource
 * name, and otherwise builds the binding.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.SignatureView;

public final class ActivitySignModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttDel;

  @NonNull
  public final MaterialButton buttOk;

  /**
   * Same object as rootView; bind assigns it from the root rather than by id.
   */
  @NonNull
  public final LinearLayout message;

  @NonNull
  public final LinearLayout relativeShow;

  /**
   * Typed as SignatureView, so the view with id signview must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SignatureView signview;

  private ActivitySignModifyBinding(@NonNull LinearLayout rootView, @NonNull Button buttDel,
      @NonNull MaterialButton buttOk, @NonNull LinearLayout message,
      @NonNull LinearLayout relativeShow, @NonNull SignatureView signview) {
    this.rootView = rootView;
    this.buttDel = buttDel;
    this.buttOk = buttOk;
    this.message = message;
    this.relativeShow = relativeShow;
    this.signview = signview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from that
    // parent; attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignModifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.butt_del;
      Button buttDel = rootView.findViewById(id);
      if (buttDel == null) {
        break missingId;
      }

      id = R.id.butt_ok;
      MaterialButton buttOk = rootView.findViewById(id);
      if (buttOk == null) {
        break missingId;
      }

      // Set from the root with no lookup, so it can never be the id reported as missing.
      LinearLayout message = (LinearLayout) rootView;

      id = R.id.relative_show;
      LinearLayout relativeShow = rootView.findViewById(id);
      if (relativeShow == null) {
        break missingId;
      }

      id = R.id.signview;
      SignatureView signview = rootView.findViewById(id);
      if (signview == null) {
        break missingId;
      }

      return new ActivitySignModifyBinding((LinearLayout) rootView, buttDel, buttOk, message,
          relativeShow, signview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
