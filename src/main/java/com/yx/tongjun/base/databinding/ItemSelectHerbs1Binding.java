/*
 * Binds the item_select_herbs1 layout, a LinearLayout root with fourteen required child views, to
 * typed final fields. The flow is inflate, then bind, then the private constructor: inflate
 * creates the tree, bind resolves each id in the order written, and the constructor stores the
 * results. A missing id aborts bind with a NullPointerException naming it, so a returned binding
 * always has every field set. It uses the same lookup ids as ItemSelectHerbsBinding plus
 * ivXinBiao, ll_num_new, select_herbs_num_new and status_img.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

@SuppressWarnings("all")
public final class ItemSelectHerbs1Binding implements ViewBinding {
  /**
   * Exposed through getRoot; bind obtains it by casting the view it was given, not by a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gTv;

  @NonNull
  public final LinearLayout herbname;

  @NonNull
  public final ImageView ivXinBiao;

  @NonNull
  public final LinearLayout llNumNew;

  @NonNull
  public final RelativeLayout selectHerbs;

  @NonNull
  public final ImageView selectHerbsDelIv;

  @NonNull
  public final TextView selectHerbsName;

  @NonNull
  public final EditText selectHerbsNum;

  @NonNull
  public final ImageView selectHerbsNumAdd;

  @NonNull
  public final TextView selectHerbsNumNew;

  @NonNull
  public final ImageView selectHerbsNumReduce;

  @NonNull
  public final TextView selectHerbsPrice;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView takeWay;

  /**
   * Private, so bind is the only way to build an instance, and it reaches this call only with
   * fourteen non-null views.
   */
  private ItemSelectHerbs1Binding(@NonNull LinearLayout rootView, @NonNull TextView gTv,
      @NonNull LinearLayout herbname, @NonNull ImageView ivXinBiao,
      @NonNull LinearLayout llNumNew, @NonNull RelativeLayout selectHerbs,
      @NonNull ImageView selectHerbsDelIv, @NonNull TextView selectHerbsName,
      @NonNull EditText selectHerbsNum, @NonNull ImageView selectHerbsNumAdd,
      @NonNull TextView selectHerbsNumNew, @NonNull ImageView selectHerbsNumReduce,
      @NonNull TextView selectHerbsPrice, @NonNull ImageView statusImg,
      @NonNull TextView takeWay) {
    this.rootView = rootView;
    this.gTv = gTv;
    this.herbname = herbname;
    this.ivXinBiao = ivXinBiao;
    this.llNumNew = llNumNew;
    this.selectHerbs = selectHerbs;
    this.selectHerbsDelIv = selectHerbsDelIv;
    this.selectHerbsName = selectHerbsName;
    this.selectHerbsNum = selectHerbsNum;
    this.selectHerbsNumAdd = selectHerbsNumAdd;
    this.selectHerbsNumNew = selectHerbsNumNew;
    this.selectHerbsNumReduce = selectHerbsNumReduce;
    this.selectHerbsPrice = selectHerbsPrice;
    this.statusImg = statusImg;
    this.takeWay = takeWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectHerbs1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectHerbs1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so root is the layout's own top view;
    // parent still lends layout params when supplied.
    View root = inflater.inflate(R.layout.item_select_herbs1, parent, false);
    // Passing true with a null parent fails here, since addView is called on parent
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectHerbs1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break jumps straight to the code after this block, skipping the return, with id naming
    // the view that was not found.
    missingId: {
      id = R.id.g_tv;
      TextView gTv = rootView.findViewById(id);
      if (gTv == null) {
        break missingId;
      }

      id = R.id.herbname;
      LinearLayout herbname = rootView.findViewById(id);
      if (herbname == null) {
        break missingId;
      }

      id = R.id.ivXinBiao;
      ImageView ivXinBiao = rootView.findViewById(id);
      if (ivXinBiao == null) {
        break missingId;
      }

      id = R.id.ll_num_new;
      LinearLayout llNumNew = rootView.findViewById(id);
      if (llNumNew == null) {
        break missingId;
      }

      id = R.id.select_herbs;
      RelativeLayout selectHerbs = rootView.findViewById(id);
      if (selectHerbs == null) {
        break missingId;
      }

      id = R.id.select_herbs_del_iv;
      ImageView selectHerbsDelIv = rootView.findViewById(id);
      if (selectHerbsDelIv == null) {
        break missingId;
      }

      id = R.id.select_herbs_name;
      TextView selectHerbsName = rootView.findViewById(id);
      if (selectHerbsName == null) {
        break missingId;
      }

      // Typed as EditText, so the layout view under this id must be one, or the assignment from
      // findViewById fails with ClassCastException.
      id = R.id.select_herbs_num;
      EditText selectHerbsNum = rootView.findViewById(id);
      if (selectHerbsNum == null) {
        break missingId;
      }

      id = R.id.select_herbs_num_add;
      ImageView selectHerbsNumAdd = rootView.findViewById(id);
      if (selectHerbsNumAdd == null) {
        break missingId;
      }

      id = R.id.select_herbs_num_new;
      TextView selectHerbsNumNew = rootView.findViewById(id);
      if (selectHerbsNumNew == null) {
        break missingId;
      }

      id = R.id.select_herbs_num_reduce;
      ImageView selectHerbsNumReduce = rootView.findViewById(id);
      if (selectHerbsNumReduce == null) {
        break missingId;
      }

      id = R.id.select_herbs_price;
      TextView selectHerbsPrice = rootView.findViewById(id);
      if (selectHerbsPrice == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = rootView.findViewById(id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.take_way;
      TextView takeWay = rootView.findViewById(id);
      if (takeWay == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ItemSelectHerbs1Binding((LinearLayout) rootView, gTv, herbname, ivXinBiao,
          llNumNew, selectHerbs, selectHerbsDelIv, selectHerbsName, selectHerbsNum,
          selectHerbsNumAdd, selectHerbsNumNew, selectHerbsNumReduce, selectHerbsPrice, statusImg,
          takeWay);
    }
    // For example, with every view present except status_img, thirteen lookups pass, id equals
    // R.id.status_img, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
