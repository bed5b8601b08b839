/*
 * Binds seven views from the item_select_visit_address layout under a LinearLayout root, including
 * a RadioButton and its enclosing RelativeLayout. inflate creates the tree, and bind resolves each
 * id in order. The private constructor then stores the results in final fields, which are never
 * reassigned.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ItemSelectVisitAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadioButton selectZuozhen;

  @NonNull
  public final RelativeLayout selectZuozhenRl;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectVisitAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RadioButton selectZuozhen,
      @NonNull RelativeLayout selectZuozhenRl, @NonNull TextView tvDel, @NonNull TextView tvEdit,
      @NonNull TextView tvIntroduce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.selectZuozhen = selectZuozhen;
    this.selectZuozhenRl = selectZuozhenRl;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvIntroduce = tvIntroduce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectVisitAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The one-argument overload relies on that
   * by passing null and false.
   */
  @NonNull
  public static ItemSelectVisitAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_visit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectVisitAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block label turns each failed lookup into a jump to the throw below. Code after a break
    // never runs, so no binding is built from partial results.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The RadioButton and its RelativeLayout container are found separately. If this id pointed
      // at a view of another class, the typed assignment would throw ClassCastException rather
      // than break out.
      id = R.id.select_zuozhen;
      RadioButton selectZuozhen = rootView.findViewById(id);
      if (selectZuozhen == null) {
        break missingId;
      }

      id = R.id.select_zuozhen_rl;
      RelativeLayout selectZuozhenRl = rootView.findViewById(id);
      if (selectZuozhenRl == null) {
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

      return new ItemSelectVisitAddressBinding((LinearLayout) rootView, llContent, selectZuozhen,
          selectZuozhenRl, tvDel, tvEdit, tvIntroduce, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
