/*
 * Binds the activity_feedback layout, rooted at a LinearLayout, to four typed views. inflate
 * creates the tree, and bind finds a MaterialButton, an EditText, an ImageView and a ListView by
 * ID. Only a complete set reaches the private constructor.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.mine.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MaterialButton, so the butt_send view must be a MaterialButton or a subclass; a
   * plain Button there throws ClassCastException in bind.
   */
  @NonNull
  public final MaterialButton buttSend;

  @NonNull
  public final EditText etCtx;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ListView lvListview;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttSend,
      @NonNull EditText etCtx, @NonNull ImageView ivImg, @NonNull ListView lvListview) {
    this.rootView = rootView;
    this.buttSend = buttSend;
    this.etCtx = etCtx;
    this.ivImg = ivImg;
    this.lvListview = lvListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated layout root. Attaching is done
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.butt_send;
      MaterialButton buttSend = rootView.findViewById(id);
      if (buttSend == null) {
        break missingId;
      }

      id = R.id.et_ctx;
      EditText etCtx = rootView.findViewById(id);
      if (etCtx == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.lv_listview;
      ListView lvListview = rootView.findViewById(id);
      if (lvListview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only works on a view whose root has that class.
      return new ActivityFeedbackBinding((LinearLayout) rootView, buttSend, etCtx, ivImg,
          lvListview);
    }
    // id holds whichever of the four IDs failed; if both et_ctx and iv_img are missing, et_ctx is
    // reported because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
