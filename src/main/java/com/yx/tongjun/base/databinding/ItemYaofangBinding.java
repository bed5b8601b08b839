/*
 * Wraps an inflated card-item view and holds direct references to its seven named child views, so
 * callers read fields instead of searching the view tree. Both inflate overloads end in bind,
 * which does the lookups once and builds the immutable holder. An instance exists only when every
 * child was found. getRoot returns the top CardView, which is what a list or container should
 * hold.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ItemYaofangBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, and its declared type means the layout's top element
   * must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemarks;

  private ItemYaofangBinding(@NonNull CardView rootView, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llPrice, @NonNull TextView tvIntroduce, @NonNull TextView tvLack,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvRemarks) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.llPrice = llPrice;
    this.tvIntroduce = tvIntroduce;
    this.tvLack = tvLack;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRemarks = tvRemarks;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYaofangBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached view whose layout params are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYaofangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root from it, while
    // false stops it from attaching here; any attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_yaofang, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYaofangBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block ends with a return, so its closing brace is reached only through a break,
    // and by then id holds the ID of the view that was not found.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_lack;
      TextView tvLack = rootView.findViewById(id);
      if (tvLack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type fails here with a
      // ClassCastException, and only after all seven lookups have succeeded.
      return new ItemYaofangBinding((CardView) rootView, linearLayout, llPrice, tvIntroduce, tvLack,
          tvName, tvPrice, tvRemarks);
    }
    // For example, if tv_lack is absent the break leaves id set to that ID, and the message reads
    // "Missing required view with ID: " followed by its full resource name in package:id/tv_lack
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
