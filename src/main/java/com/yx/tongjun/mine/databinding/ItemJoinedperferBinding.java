/*
 * Binds the item_joinedperfer layout, whose root is a CardView, to a RoundAngleImageView, a
 * RelativeLayout and two TextViews. inflate creates the tree, attaching it to a parent only on
 * request, and passes it to bind. bind checks iv_perfer, rlparent, tv_area and tv_title in turn
 * and throws on the first absent id. Otherwise it returns a holder with all four views set.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;

public final class ItemJoinedperferBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The field is typed as RoundAngleImageView, so the view found under iv_perfer must be that
   * class, or the assignment throws ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView ivPerfer;

  @NonNull
  public final RelativeLayout rlparent;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvTitle;

  private ItemJoinedperferBinding(@NonNull CardView rootView, @NonNull RoundAngleImageView ivPerfer,
      @NonNull RelativeLayout rlparent, @NonNull TextView tvArea, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPerfer = ivPerfer;
    this.rlparent = rlparent;
    this.tvArea = tvArea;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinedperferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinedperferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params, and attaching is done by hand so the CardView
    // root is what gets bound. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_joinedperfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinedperferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_perfer;
      RoundAngleImageView ivPerfer = rootView.findViewById(id);
      if (ivPerfer == null) {
        break missingId;
      }

      id = R.id.rlparent;
      RelativeLayout rlparent = rootView.findViewById(id);
      if (rlparent == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView. Any other root type throws ClassCastException
      // once all four lookups have succeeded.
      return new ItemJoinedperferBinding((CardView) rootView, ivPerfer, rlparent, tvArea, tvTitle);
    }
    // For example, if iv_perfer and rlparent are found but tv_area is not, id is R.id.tv_area
    // here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
