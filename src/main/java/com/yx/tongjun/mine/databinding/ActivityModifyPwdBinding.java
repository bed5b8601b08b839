/*
 * Holds typed references to the views of the activity_modify_pwd layout: a LinearLayout root, one
 * MaterialButton and three EditText fields. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required view by id and either returns a binding or throws,
 * naming the first id it could not find.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.mine.R;

public final class ActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttSure;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNewrepeatPwd;

  @NonNull
  public final EditText etOldPwd;

  private ActivityModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttSure,
      @NonNull EditText etNewPwd, @NonNull EditText etNewrepeatPwd, @NonNull EditText etOldPwd) {
    this.rootView = rootView;
    this.buttSure = buttSure;
    this.etNewPwd = etNewPwd;
    this.etNewrepeatPwd = etNewrepeatPwd;
    this.etOldPwd = etOldPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, while parent still
    // supplies layout params. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still holds
    // that view's id for the error message.
    missingId: {
      id = R.id.butt_sure;
      MaterialButton buttSure = rootView.findViewById(id);
      if (buttSure == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_newrepeat_pwd;
      EditText etNewrepeatPwd = rootView.findViewById(id);
      if (etNewrepeatPwd == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      return new ActivityModifyPwdBinding((LinearLayout) rootView, buttSure, etNewPwd,
          etNewrepeatPwd, etOldPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
