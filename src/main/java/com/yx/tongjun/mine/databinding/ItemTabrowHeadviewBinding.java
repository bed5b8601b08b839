/*
 * Binds the item_tabrow_headview layout, exposing its LinearLayout root twice, as getRoot() and as
 * llHead, plus the single TextView tvHeadview. bind needs only one id lookup and throws if that
 * view is absent.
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

public final class ItemTabrowHeadviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvHeadview;

  private ItemTabrowHeadviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHead, @NonNull TextView tvHeadview) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.tvHeadview = tvHeadview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabrowHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabrowHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tabrow_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabrowHeadviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llHead is the root itself, so it gets no lookup and no null check. id is assigned only at
      // the next step, and the throw below can be reached only after that assignment.
      LinearLayout llHead = (LinearLayout) rootView;

      id = R.id.tv_headview;
      TextView tvHeadview = rootView.findViewById(id);
      if (tvHeadview == null) {
        break missingId;
      }

      // The first and second arguments are the same root view, cast to LinearLayout.
      return new ItemTabrowHeadviewBinding((LinearLayout) rootView, llHead, tvHeadview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
