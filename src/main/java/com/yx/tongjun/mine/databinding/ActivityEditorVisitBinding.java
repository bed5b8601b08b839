/*
 * Binds the activity_editor_visit layout, rooted at a LinearLayout, to six typed fields. inflate
 * builds the tree and hands it to bind, which finds each child by ID and calls the private
 * constructor only if all of them exist.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ActivityEditorVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttAdd;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTel;

  /**
   * Typed as LinearLayout, so the view carrying ll_time must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvTime;

  private ActivityEditorVisitBinding(@NonNull LinearLayout rootView, @NonNull Button buttAdd,
      @NonNull EditText etAddress, @NonNull EditText etName, @NonNull EditText etTel,
      @NonNull LinearLayout llTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.buttAdd = buttAdd;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etTel = etTel;
    this.llTime = llTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and keeps attachToRoot false, so that bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_editor_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorVisitBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // If several views are absent, only the first in this order is reported: with et_name and
    // tv_time both missing, the exception names et_name.
    missingId: {
      id = R.id.butt_add;
      Button buttAdd = rootView.findViewById(id);
      if (buttAdd == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = rootView.findViewById(id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only once all six lookups returned non-null; the root must be a LinearLayout for
      // this cast to succeed.
      return new ActivityEditorVisitBinding((LinearLayout) rootView, buttAdd, etAddress, etName,
          etTel, llTime, tvTime);
    }
    // Converts the failed integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
