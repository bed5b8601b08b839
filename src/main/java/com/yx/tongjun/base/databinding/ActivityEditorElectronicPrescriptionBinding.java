/*
 * Binds the views of the activity_editor_electronic_prescription layout, whose root is a
 * LinearLayout, to typed final fields. The inflate overloads build the tree and pass its root to
 * bind, which looks up each child ID in order and throws on the first one missing. myLl is not
 * looked up: it is the root itself, so it and getRoot return the same object.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ActivityEditorElectronicPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classicalPrescription;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final LinearLayout linearName;

  /**
   * Same object as rootView, because bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout myLl;

  @NonNull
  public final TextView myPrescription;

  @NonNull
  public final TextView tvName;

  private ActivityEditorElectronicPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classicalPrescription, @NonNull FrameLayout fl,
      @NonNull LinearLayout linearName, @NonNull LinearLayout myLl, @NonNull TextView myPrescription,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.classicalPrescription = classicalPrescription;
    this.fl = fl;
    this.linearName = linearName;
    this.myLl = myLl;
    this.myPrescription = myPrescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorElectronicPrescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorElectronicPrescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attaching happens below
    // only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_editor_electronic_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorElectronicPrescriptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.classical_prescription;
      TextView classicalPrescription = rootView.findViewById(id);
      if (classicalPrescription == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.linear_name;
      LinearLayout linearName = rootView.findViewById(id);
      if (linearName == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is the view bound here; the cast throws
      // ClassCastException at this point if the root is not a LinearLayout, before the remaining
      // lookups run.
      LinearLayout myLl = (LinearLayout) rootView;

      id = R.id.my_prescription;
      TextView myPrescription = rootView.findViewById(id);
      if (myPrescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityEditorElectronicPrescriptionBinding((LinearLayout) rootView,
          classicalPrescription, fl, linearName, myLl, myPrescription, tvName);
    }
    // id holds the last ID tried, so if classical_prescription and fl are found but linear_name is
    // not, the message ends in id/linear_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
