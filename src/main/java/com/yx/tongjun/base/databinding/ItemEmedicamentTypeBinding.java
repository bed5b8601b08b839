/*
 * Wraps the item_emedicament_type layout, a LinearLayout root holding a single RadioButton,
 * exposed as rbMoban. Inflation goes through bind. bind does the one lookup and throws with the
 * id's resource name if the button is absent.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ItemEmedicamentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbMoban;

  private ItemEmedicamentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbMoban) {
    this.rootView = rootView;
    this.rbMoban = rbMoban;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmedicamentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmedicamentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params based on that parent, while attachToRoot
    // false keeps the root as the returned view. Attachment, if requested, follows.
    View root = inflater.inflate(R.layout.item_emedicament_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmedicamentTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.rb_moban;
      RadioButton rbMoban = rootView.findViewById(id);
      if (rbMoban == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a different root type throws
      // ClassCastException even though the button was found.
      return new ItemEmedicamentTypeBinding((LinearLayout) rootView, rbMoban);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
