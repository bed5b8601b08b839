/*
 * Gives typed access to eight views of the item_select_patient_address layout, whose root is a
 * CardView. Either inflate overload creates the tree and calls bind. bind looks up the arrow
 * image, the content row, the select_zuozhen_rl container and five text views in a fixed order,
 * and constructs the binding only when every one is present. The fields are final and assigned
 * once in the private constructor, so a binding always refers to the views of the tree it was
 * built from.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ItemSelectPatientAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout selectZuozhenRl;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already passed
   * its null check.
   */
  private ItemSelectPatientAddressBinding(@NonNull CardView rootView,
      @NonNull ImageView ivArrowRight, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout selectZuozhenRl, @NonNull TextView tvDefault,
      @NonNull TextView tvDel, @NonNull TextView tvEdit, @NonNull TextView tvIntroduce,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.llContent = llContent;
    this.selectZuozhenRl = selectZuozhenRl;
    this.tvDefault = tvDefault;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvIntroduce = tvIntroduce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPatientAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPatientAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the item root, which bind needs. With true the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_select_patient_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPatientAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so on the break id names exactly the view that
    // was missing. findViewById searches the root and its descendants, so a view nested anywhere
    // inside the card satisfies the check.
    missingId: {
      id = R.id.ivArrowRight;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.select_zuozhen_rl;
      RelativeLayout selectZuozhenRl = rootView.findViewById(id);
      if (selectZuozhenRl == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView. A different root type throws
      // ClassCastException even when all eight children were found.
      return new ItemSelectPatientAddressBinding((CardView) rootView, ivArrowRight, llContent,
          selectZuozhenRl, tvDefault, tvDel, tvEdit, tvIntroduce, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
