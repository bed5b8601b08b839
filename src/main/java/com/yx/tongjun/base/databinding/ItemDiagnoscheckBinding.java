/*
 * Binds the item_diagnoscheck layout, a LinearLayout root with an EditText and an ImageView.
 * Callers either inflate it, optionally into a parent, or bind an existing view. Either way, bind
 * resolves both children and throws, naming the first id it cannot find.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ItemDiagnoscheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckdetails;

  @NonNull
  public final ImageView ivCheck;

  private ItemDiagnoscheckBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCheckdetails, @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.etCheckdetails = etCheckdetails;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiagnoscheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiagnoscheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attachment happens next,
    // only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_diagnoscheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiagnoscheckBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.et_checkdetails;
      EditText etCheckdetails = rootView.findViewById(id);
      if (etCheckdetails == null) {
        break missingId;
      }

      // The detail item binding also looks up iv_check. Each lookup is confined to its own root,
      // so the shared id never mixes views from the two layouts.
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      return new ItemDiagnoscheckBinding((LinearLayout) rootView, etCheckdetails, ivCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
