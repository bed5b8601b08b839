/*
 * Binds the views of the activity_reset_db layout to typed fields. Both inflate overloads build
 * the view tree and hand its root to bind, which looks up five required children by id, wraps the
 * included toolbar in its own ToolbarBinding and stores them all in an immutable instance. Every
 * path ends in the private constructor, so every instance has all fields non-null. A failed lookup
 * stops binding at once and throws with the resource name of the missing id.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ActivityResetDbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout rlResetHerbs;

  @NonNull
  public final LinearLayout rlResetPrescription;

  @NonNull
  public final LinearLayout rlRestAddress;

  @NonNull
  public final LinearLayout rlRestAddressList;

  private ActivityResetDbBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding includeToolbar, @NonNull LinearLayout rlResetHerbs,
      @NonNull LinearLayout rlResetPrescription, @NonNull LinearLayout rlRestAddress,
      @NonNull LinearLayout rlRestAddressList) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.rlResetHerbs = rlResetHerbs;
    this.rlResetPrescription = rlResetPrescription;
    this.rlRestAddress = rlRestAddress;
    this.rlRestAddressList = rlRestAddressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetDbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree is inflated on its own and attached nowhere; the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attaching is done by hand below, so parent only supplies
    // layout params. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_reset_db, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetDbBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so when a check breaks out of this block, id still
    // names the first missing view in the order listed. If rlResetHerbs is absent, the search
    // stops there and the remaining three ids are never looked up.
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Reached only after the null check, so ToolbarBinding.bind never receives null.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.rlResetHerbs;
      LinearLayout rlResetHerbs = (LinearLayout) rootView.findViewById(id);
      if (rlResetHerbs == null) {
        break missingId;
      }

      id = R.id.rlResetPrescription;
      LinearLayout rlResetPrescription = (LinearLayout) rootView.findViewById(id);
      if (rlResetPrescription == null) {
        break missingId;
      }

      id = R.id.rlRestAddress;
      LinearLayout rlRestAddress = (LinearLayout) rootView.findViewById(id);
      if (rlRestAddress == null) {
        break missingId;
      }

      id = R.id.rlRestAddressList;
      LinearLayout rlRestAddressList = (LinearLayout) rootView.findViewById(id);
      if (rlRestAddressList == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root type fails
      // with ClassCastException.
      return new ActivityResetDbBinding((LinearLayout) rootView, binding_includeToolbar,
          rlResetHerbs, rlResetPrescription, rlRestAddress, rlRestAddressList);
    }
    // Converts the int id into a readable name of the form package:type/entry, ending in
    // id/rlResetHerbs in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
