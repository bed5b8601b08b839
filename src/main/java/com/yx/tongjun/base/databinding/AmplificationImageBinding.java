/*
 * Wraps the amplification_image layout, a RelativeLayout root holding one PhotoView, and gives
 * callers a typed reference to that view.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

import uk.co.senab.photoview.PhotoView;

public final class AmplificationImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child that bind requires; if it is absent, bind throws instead of returning.
   */
  @NonNull
  public final PhotoView photoView;

  private AmplificationImageBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmplificationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmplificationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches inside the inflater, so bind always receives the
    // layout root, and addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.amplification_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmplificationImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photoView;
      // The cast relies on the view with ID photoView being a PhotoView; any other view type
      // throws ClassCastException here.
      PhotoView photoView = (PhotoView) rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      return new AmplificationImageBinding((RelativeLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
