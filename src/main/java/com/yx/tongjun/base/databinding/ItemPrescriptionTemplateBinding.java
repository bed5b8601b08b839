/*
 * Wraps the item_prescription_template layout so callers reach its views through typed final
 * fields instead of repeated lookups. Either inflate overload creates the view tree and passes it
 * to bind. bind looks up six child ids under the root and throws on the first one absent;
 * otherwise it hands every view to the private constructor. getRoot returns the top LinearLayout,
 * and the prescription field holds that same root object rather than a child.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

@SuppressWarnings("all")
public final class ItemPrescriptionTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it receives to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createPrescriptionTime;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout prescription;

  @NonNull
  public final TextView prescriptionDelete;

  @NonNull
  public final TextView prescriptionEfficacy;

  @NonNull
  public final TextView prescriptionHerbsNumber;

  @NonNull
  public final LinearLayout prescriptionLl;

  @NonNull
  public final TextView prescriptionModify;

  @NonNull
  public final TextView prescriptionName;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each public field is set
   * once and is never null.
   */
  private ItemPrescriptionTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createPrescriptionTime, @NonNull LinearLayout prescription,
      @NonNull TextView prescriptionDelete, @NonNull TextView prescriptionEfficacy,
      @NonNull TextView prescriptionHerbsNumber, @NonNull LinearLayout prescriptionLl,
      @NonNull TextView prescriptionModify, @NonNull TextView prescriptionName) {
    this.rootView = rootView;
    this.createPrescriptionTime = createPrescriptionTime;
    this.prescription = prescription;
    this.prescriptionDelete = prescriptionDelete;
    this.prescriptionEfficacy = prescriptionEfficacy;
    this.prescriptionHerbsNumber = prescriptionHerbsNumber;
    this.prescriptionLl = prescriptionLl;
    this.prescriptionModify = prescriptionModify;
    this.prescriptionName = prescriptionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescriptionTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescriptionTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent;
    // parent only supplies layout params here, and attaching happens below.
    View root = inflater.inflate(R.layout.item_prescription_template, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescriptionTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.create_prescription_time;
      TextView createPrescriptionTime = rootView.findViewById(id);
      if (createPrescriptionTime == null) {
        break missingId;
      }

      // No lookup here: a root that is not a LinearLayout throws ClassCastException instead of the
      // missing-view message.
      LinearLayout prescription = (LinearLayout) rootView;

      id = R.id.prescription_delete;
      TextView prescriptionDelete = rootView.findViewById(id);
      if (prescriptionDelete == null) {
        break missingId;
      }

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

      id = R.id.prescription_ll;
      LinearLayout prescriptionLl = rootView.findViewById(id);
      if (prescriptionLl == null) {
        break missingId;
      }

      id = R.id.prescription_modify;
      TextView prescriptionModify = rootView.findViewById(id);
      if (prescriptionModify == null) {
        break missingId;
      }

      id = R.id.prescription_name;
      TextView prescriptionName = rootView.findViewById(id);
      if (prescriptionName == null) {
        break missingId;
      }

      return new ItemPrescriptionTemplateBinding((LinearLayout) rootView, createPrescriptionTime,
          prescription, prescriptionDelete, prescriptionEfficacy, prescriptionHerbsNumber,
          prescriptionLl, prescriptionModify, prescriptionName);
    }
    // For example, if only prescription_efficacy is absent, the first two lookups succeed, id is
    // left at R.id.prescription_efficacy, and the message ends with its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
