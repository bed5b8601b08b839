/*
 * Binds the item_tabrow_adddoc layout: a LinearLayout root holding an add icon, an inner
 * LinearLayout and four text views. bind resolves the children by id, except llTd, which is the
 * root itself, then builds the binding through the private constructor. As a result, getRoot() and
 * llTd return the same object.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ItemTabrowAdddocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Same object as rootView, because bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llTd;

  @NonNull
  public final LinearLayout llleft;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final TextView tvDocZhicheng;

  @NonNull
  public final TextView tvDocid;

  @NonNull
  public final TextView tvTime;

  private ItemTabrowAdddocBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llTd, @NonNull LinearLayout llleft, @NonNull TextView tvDocName,
      @NonNull TextView tvDocZhicheng, @NonNull TextView tvDocid, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llTd = llTd;
    this.llleft = llleft;
    this.tvDocName = tvDocName;
    this.tvDocZhicheng = tvDocZhicheng;
    this.tvDocid = tvDocid;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabrowAdddocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ItemTabrowAdddocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tabrow_adddoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabrowAdddocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run iv_add, llleft, tv_doc_name, tv_doc_zhicheng, tv_docid, then tv_time. The first
    // one that returns null decides the id in the exception.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // Taken directly from the root with no null check. This cast throws ClassCastException if
      // the root is not a LinearLayout, which happens before any later lookup.
      LinearLayout llTd = (LinearLayout) rootView;

      id = R.id.llleft;
      LinearLayout llleft = rootView.findViewById(id);
      if (llleft == null) {
        break missingId;
      }

      id = R.id.tv_doc_name;
      TextView tvDocName = rootView.findViewById(id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.tv_doc_zhicheng;
      TextView tvDocZhicheng = rootView.findViewById(id);
      if (tvDocZhicheng == null) {
        break missingId;
      }

      id = R.id.tv_docid;
      TextView tvDocid = rootView.findViewById(id);
      if (tvDocid == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root effectively goes in twice, once as rootView and once as llTd, both from the same
      // cast.
      return new ItemTabrowAdddocBinding((LinearLayout) rootView, ivAdd, llTd, llleft, tvDocName,
          tvDocZhicheng, tvDocid, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
