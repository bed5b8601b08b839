/*
 * Gives typed access to the views of the activity_act_patient_information layout, whose top view
 * is a LinearLayout. Both inflate methods end in bind, and callers may also pass an already
 * inflated tree to bind themselves. bind looks up each child view by id in a fixed order and
 * builds the object only when every lookup succeeds; getRoot then returns the top view.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ActivityActPatientInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bingren;

  @NonNull
  public final EditText etM;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etY;

  @NonNull
  public final RadioButton rbNan;

  @NonNull
  public final RadioButton rbNv;

  @NonNull
  public final RadioGroup rgGroup;

  private ActivityActPatientInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bingren, @NonNull EditText etM, @NonNull EditText etName,
      @NonNull EditText etY, @NonNull RadioButton rbNan, @NonNull RadioButton rbNv,
      @NonNull RadioGroup rgGroup) {
    this.rootView = rootView;
    this.bingren = bingren;
    this.etM = etM;
    this.etName = etName;
    this.etY = etY;
    this.rbNan = rbNan;
    this.rbNv = rbNv;
    this.rgGroup = rgGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPatientInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPatientInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params from it, but attaching
    // is refused here and done by hand below. This way bind always gets this layout's own root and
    // not the parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_act_patient_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPatientInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bingren;
      LinearLayout bingren = rootView.findViewById(id);
      if (bingren == null) {
        break missingId;
      }

      id = R.id.et_m;
      EditText etM = rootView.findViewById(id);
      if (etM == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_y;
      EditText etY = rootView.findViewById(id);
      if (etY == null) {
        break missingId;
      }

      id = R.id.rb_nan;
      RadioButton rbNan = rootView.findViewById(id);
      if (rbNan == null) {
        break missingId;
      }

      id = R.id.rb_nv;
      RadioButton rbNv = rootView.findViewById(id);
      if (rbNv == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      return new ActivityActPatientInformationBinding((LinearLayout) rootView, bingren, etM,
          etName, etY, rbNan, rbNv, rgGroup);
    }
    // Reached only through a break, with id still holding the first lookup in order that returned
    // null; getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
