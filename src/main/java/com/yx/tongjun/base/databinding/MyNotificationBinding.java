/*
 * Binds a RelativeLayout with an image and two text views, holding each child as a final field.
 * inflate creates the view and passes it to bind. bind finds ivlogo, tv_content and tvtitle by ID
 * in that order and returns the holder only when all three exist.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class MyNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivlogo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvtitle;

  private MyNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivlogo,
      @NonNull TextView tvContent, @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.ivlogo = ivlogo;
    this.tvContent = tvContent;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attachment, if requested, is the explicit addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNotificationBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A view missing several children reports only the first in lookup order, so an absent ivlogo
    // hides a missing tvtitle until ivlogo is restored.
    missingId: {
      id = R.id.ivlogo;
      ImageView ivlogo = rootView.findViewById(id);
      if (ivlogo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = rootView.findViewById(id);
      if (tvtitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs only after all three lookups succeed.
      return new MyNotificationBinding((RelativeLayout) rootView, ivlogo, tvContent, tvtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
