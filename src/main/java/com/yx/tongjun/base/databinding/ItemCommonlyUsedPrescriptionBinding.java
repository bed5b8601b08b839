/*
 * Gives typed access to the views of the commonly used prescription item, a LinearLayout holding
 * four TextViews and an ImageView. Both inflate overloads end in bind, which looks up the children
 * by id and reports the first one missing. The prescription field is not looked up: it is the root
 * view itself, so it and getRoot return the same object.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ItemCommonlyUsedPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createPrescriptionTime;

  /**
   * Same object as rootView, so changes made through either reference affect the one LinearLayout.
   */
  @NonNull
  public final LinearLayout prescription;

  @NonNull
  public final TextView prescriptionEfficacy;

  @NonNull
  public final TextView prescriptionHerbsNumber;

  @NonNull
  public final TextView prescriptionName;

  @NonNull
  public final ImageView selectPrescription;

  private ItemCommonlyUsedPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createPrescriptionTime, @NonNull LinearLayout prescription,
      @NonNull TextView prescriptionEfficacy, @NonNull TextView prescriptionHerbsNumber,
      @NonNull TextView prescriptionName, @NonNull ImageView selectPrescription) {
    this.rootView = rootView;
    this.createPrescriptionTime = createPrescriptionTime;
    this.prescription = prescription;
    this.prescriptionEfficacy = prescriptionEfficacy;
    this.prescriptionHerbsNumber = prescriptionHerbsNumber;
    this.prescriptionName = prescriptionName;
    this.selectPrescription = selectPrescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonlyUsedPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonlyUsedPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, which bind needs. A caller
    // that asks to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.item_commonly_used_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonlyUsedPrescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.create_prescription_time;
      TextView createPrescriptionTime = rootView.findViewById(id);
      if (createPrescriptionTime == null) {
        break missingId;
      }

      // The root is cast here, between the first and second lookups. A root that is not a
      // LinearLayout therefore throws ClassCastException only after create_prescription_time was
      // found. If that view is missing, the missing-id exception comes first.
      LinearLayout prescription = (LinearLayout) rootView;

      id = R.id.prescription_efficacy;
      TextView prescriptionEfficacy = rootView.findViewById(id);
      if (prescriptionEfficacy == null) {
        break missingId;
      }

      id = R.id.prescription_herbs_number;
      TextView prescriptionHerbsNumber = rootView.findViewById(id);
      if (prescriptionHerbsNumber == null) {
        break missingId;
      }

      id = R.id.prescription_name;
      TextView prescriptionName = rootView.findViewById(id);
      if (prescriptionName == null) {
        break missingId;
      }

      id = R.id.select_prescription;
      ImageView selectPrescription = rootView.findViewById(id);
      if (selectPrescription == null) {
        break missingId;
      }

      return new ItemCommonlyUsedPrescriptionBinding((LinearLayout) rootView,
          createPrescriptionTime, prescription, prescriptionEfficacy, prescriptionHerbsNumber,
          prescriptionName, selectPrescription);
    }
    // If, say, prescription_name is missing, the earlier lookups succeeded and id holds
    // R.id.prescription_name at the break, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
