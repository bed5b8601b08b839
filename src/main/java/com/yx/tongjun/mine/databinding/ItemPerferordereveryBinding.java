/*
 * Binds the four text views of the item_perferorderevery layout, whose root is a LinearLayout,
 * into final fields set once. Layout creation flows through inflate into bind, which resolves
 * every child by id before constructing, so no instance exists without all four views.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ItemPerferordereveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPatientDoc;

  @NonNull
  public final TextView tvPatientTel;

  @NonNull
  public final TextView tvPatientTime;

  @NonNull
  public final TextView tvPatientname;

  private ItemPerferordereveryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPatientDoc, @NonNull TextView tvPatientTel,
      @NonNull TextView tvPatientTime, @NonNull TextView tvPatientname) {
    this.rootView = rootView;
    this.tvPatientDoc = tvPatientDoc;
    this.tvPatientTel = tvPatientTel;
    this.tvPatientTime = tvPatientTime;
    this.tvPatientname = tvPatientname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerferordereveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerferordereveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and the step below attaches it only when asked.
    // With false the inflater returns the item root that bind needs, while true would make it
    // return parent instead.
    View root = inflater.inflate(R.layout.item_perferorderevery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerferordereveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is tv_patient_doc, tv_patient_tel, tv_patient_time, then tv_patientname, and it
    // decides which id is reported. For example, if only the time and name views are absent, id
    // still holds tv_patient_time when the break jumps out.
    missingId: {
      id = R.id.tv_patient_doc;
      TextView tvPatientDoc = rootView.findViewById(id);
      if (tvPatientDoc == null) {
        break missingId;
      }

      id = R.id.tv_patient_tel;
      TextView tvPatientTel = rootView.findViewById(id);
      if (tvPatientTel == null) {
        break missingId;
      }

      id = R.id.tv_patient_time;
      TextView tvPatientTime = rootView.findViewById(id);
      if (tvPatientTime == null) {
        break missingId;
      }

      id = R.id.tv_patientname;
      TextView tvPatientname = rootView.findViewById(id);
      if (tvPatientname == null) {
        break missingId;
      }

      return new ItemPerferordereveryBinding((LinearLayout) rootView, tvPatientDoc, tvPatientTel,
          tvPatientTime, tvPatientname);
    }
    // id here is the first missing id. Its full resource name is looked up so the message points
    // at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
