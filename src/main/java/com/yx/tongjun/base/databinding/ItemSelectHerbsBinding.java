/*
 * Gives typed access to the views of the item_select_herbs layout through final fields fixed at
 * construction. inflate builds the view tree, optionally attaches it to a parent, and delegates to
 * bind. bind searches the root for ten child ids in the order written and throws a
 * NullPointerException naming the first one absent. Only when all are found does it build the
 * binding around the root, cast to LinearLayout.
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
public final class ItemSelectHerbsBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the view passed to bind, not a looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gTv;

  @NonNull
  public final LinearLayout herbname;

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
  public final ImageView selectHerbsNumReduce;

  @NonNull
  public final TextView selectHerbsPrice;

  @NonNull
  public final TextView takeWay;

  /**
   * Called only from bind, once each of the ten views has been found, so no field is ever null.
   */
  private ItemSelectHerbsBinding(@NonNull LinearLayout rootView, @NonNull TextView gTv,
      @NonNull LinearLayout herbname, @NonNull RelativeLayout selectHerbs,
      @NonNull ImageView selectHerbsDelIv, @NonNull TextView selectHerbsName,
      @NonNull EditText selectHerbsNum, @NonNull ImageView selectHerbsNumAdd,
      @NonNull ImageView selectHerbsNumReduce, @NonNull TextView selectHerbsPrice,
      @NonNull TextView takeWay) {
    this.rootView = rootView;
    this.gTv = gTv;
    this.herbname = herbname;
    this.selectHerbs = selectHerbs;
    this.selectHerbsDelIv = selectHerbsDelIv;
    this.selectHerbsName = selectHerbsName;
    this.selectHerbsNum = selectHerbsNum;
    this.selectHerbsNumAdd = selectHerbsNumAdd;
    this.selectHerbsNumReduce = selectHerbsNumReduce;
    this.selectHerbsPrice = selectHerbsPrice;
    this.takeWay = takeWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectHerbsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the inflated root itself; parent only contributes layout params,
    // and attaching is done below when asked for.
    View root = inflater.inflate(R.layout.item_select_herbs, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectHerbsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break exits the block to the throw below, leaving id equal to the id whose lookup returned
    // null.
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

      // The view under this id must be an EditText; a view of another type fails the assignment
      // with ClassCastException rather than reaching the null check.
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

      id = R.id.take_way;
      TextView takeWay = rootView.findViewById(id);
      if (takeWay == null) {
        break missingId;
      }

      // The root cast happens only after every lookup passes, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ItemSelectHerbsBinding((LinearLayout) rootView, gTv, herbname, selectHerbs,
          selectHerbsDelIv, selectHerbsName, selectHerbsNum, selectHerbsNumAdd,
          selectHerbsNumReduce, selectHerbsPrice, takeWay);
    }
    // For example, if select_herbs_price is the only id absent, eight lookups succeed first and
    // the message names select_herbs_price in full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
