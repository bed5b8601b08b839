/*
 * Wraps the activity_show_sign layout, giving typed access to a send button and a sign image. Both
 * inflate methods lead to bind, which looks up the two child views, throws naming the first absent
 * id, and otherwise requires the root itself to be a LinearLayout.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.mine.R;

public final class ActivityShowSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttSend;

  @NonNull
  public final ImageView imageSign;

  /**
   * Refers to the same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout message;

  private ActivityShowSignBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttSend, @NonNull ImageView imageSign,
      @NonNull LinearLayout message) {
    this.rootView = rootView;
    this.buttSend = buttSend;
    this.imageSign = imageSign;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is a separate step, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.butt_send;
      MaterialButton buttSend = rootView.findViewById(id);
      if (buttSend == null) {
        break missingId;
      }

      id = R.id.image_sign;
      ImageView imageSign = rootView.findViewById(id);
      if (imageSign == null) {
        break missingId;
      }

      // No lookup is needed because message is the root itself; a root of another type makes this
      // cast throw ClassCastException before the constructor runs.
      LinearLayout message = (LinearLayout) rootView;

      return new ActivityShowSignBinding((LinearLayout) rootView, buttSend, imageSign, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
