/*
 * Wraps the item_herbs_list layout so callers reach its eight child views through typed fields
 * instead of repeated lookups. An instance comes from one of the inflate overloads or from bind on
 * a view that is already inflated. Every inflate path ends in bind, which resolves each child by
 * ID once and then hands them all to the private constructor. The references are final, so a
 * binding stays tied to the view tree it was built from.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ItemHerbsListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView herbsName;

  @NonNull
  public final TextView herbsNum;

  @NonNull
  public final TextView herbsPrice;

  @NonNull
  public final TextView herbsTakeWay;

  @NonNull
  public final ImageView ivXinBiao;

  @NonNull
  public final LinearLayout llNumNew;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView tvNumNew;

  private ItemHerbsListBinding(@NonNull LinearLayout rootView, @NonNull TextView herbsName,
      @NonNull TextView herbsNum, @NonNull TextView herbsPrice, @NonNull TextView herbsTakeWay,
      @NonNull ImageView ivXinBiao, @NonNull LinearLayout llNumNew, @NonNull ImageView statusImg,
      @NonNull TextView tvNumNew) {
    this.rootView = rootView;
    this.herbsName = herbsName;
    this.herbsNum = herbsNum;
    this.herbsPrice = herbsPrice;
    this.herbsTakeWay = herbsTakeWay;
    this.ivXinBiao = ivXinBiao;
    this.llNumNew = llNumNew;
    this.statusImg = statusImg;
    this.tvNumNew = tvNumNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHerbsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHerbsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false so the returned view is the layout's own root, and attaching is done separately
    // by addView.
    View root = inflater.inflate(R.layout.item_herbs_list, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent makes this
      // call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHerbsListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the ID that failed: if
      // herbs_name is found but herbs_num is not, control leaves the block with id equal to
      // R.id.herbs_num.
      id = R.id.herbs_name;
      TextView herbsName = rootView.findViewById(id);
      if (herbsName == null) {
        break missingId;
      }

      id = R.id.herbs_num;
      TextView herbsNum = rootView.findViewById(id);
      if (herbsNum == null) {
        break missingId;
      }

      id = R.id.herbs_price;
      TextView herbsPrice = rootView.findViewById(id);
      if (herbsPrice == null) {
        break missingId;
      }

      id = R.id.herbs_take_way;
      TextView herbsTakeWay = rootView.findViewById(id);
      if (herbsTakeWay == null) {
        break missingId;
      }

      id = R.id.ivXinBiao;
      ImageView ivXinBiao = rootView.findViewById(id);
      if (ivXinBiao == null) {
        break missingId;
      }

      id = R.id.llNumNew;
      LinearLayout llNumNew = rootView.findViewById(id);
      if (llNumNew == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = rootView.findViewById(id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.tvNumNew;
      TextView tvNumNew = rootView.findViewById(id);
      if (tvNumNew == null) {
        break missingId;
      }

      // This line runs only when all eight lookups succeeded; the cast expects a LinearLayout root
      // and throws ClassCastException for any other type.
      return new ItemHerbsListBinding((LinearLayout) rootView, herbsName, herbsNum, herbsPrice,
          herbsTakeWay, ivXinBiao, llNumNew, statusImg, tvNumNew);
    }
    // Turns the numeric ID into its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
