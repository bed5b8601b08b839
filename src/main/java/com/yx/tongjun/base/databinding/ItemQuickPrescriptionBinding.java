/*
 * Holds typed references to the views of the item_quick_prescription layout, whose root is a
 * LinearLayout. Both inflate overloads build the tree and delegate to bind. bind finds seven
 * required child ids in a fixed order and stops at the first one absent, reporting it by name in a
 * NullPointerException. On success the found views go to the private constructor, and getRoot
 * returns the root.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.base.R;

@SuppressWarnings("all")
public final class ItemQuickPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnReplaceHerbs;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llReplace;

  @NonNull
  public final EditText selectHerbsNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnit;

  /**
   * Fields are assigned only here, and bind passes only views it has already checked for null.
   */
  private ItemQuickPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnReplaceHerbs, @NonNull EditText etName, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llReplace, @NonNull EditText selectHerbsNum, @NonNull TextView tvStatus,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnReplaceHerbs = btnReplaceHerbs;
    this.etName = etName;
    this.ivDelete = ivDelete;
    this.llReplace = llReplace;
    this.selectHerbsNum = selectHerbsNum;
    this.tvStatus = tvStatus;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root, so bind always receives it; attaching
    // below happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quick_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickPrescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order decides the reported id: if both etName and tvUnit are missing, only etName
    // appears in the message because the block exits at the first null.
    missingId: {
      id = R.id.btn_replace_herbs;
      MaterialButton btnReplaceHerbs = rootView.findViewById(id);
      if (btnReplaceHerbs == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_replace;
      LinearLayout llReplace = rootView.findViewById(id);
      if (llReplace == null) {
        break missingId;
      }

      id = R.id.select_herbs_num;
      EditText selectHerbsNum = rootView.findViewById(id);
      if (selectHerbsNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a non-LinearLayout root throws
      // ClassCastException here instead.
      return new ItemQuickPrescriptionBinding((LinearLayout) rootView, btnReplaceHerbs, etName,
          ivDelete, llReplace, selectHerbsNum, tvStatus, tvUnit);
    }
    // id still holds the last attempted id, which is the one findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
