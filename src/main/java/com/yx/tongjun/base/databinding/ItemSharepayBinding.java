/*
 * Wraps the item_sharepay layout, a RelativeLayout root with a single required ImageView, so
 * callers reach it through the ivsharecode field. inflate builds the tree and calls bind. If
 * ivsharecode is not found under the root, bind throws a NullPointerException carrying that id's
 * resource name.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

@SuppressWarnings("all")
public final class ItemSharepayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivsharecode;

  private ItemSharepayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivsharecode) {
    this.rootView = rootView;
    this.ivsharecode = ivsharecode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharepayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the root itself; parent, if given, only supplies layout
    // params, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sharepay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharepayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With a single lookup, a break always means ivsharecode was not found.
    missingId: {
      id = R.id.ivsharecode;
      ImageView ivsharecode = rootView.findViewById(id);
      if (ivsharecode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemSharepayBinding((RelativeLayout) rootView, ivsharecode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
