/*
 * Holds typed references to the seventeen child views of the item_basis layout, whose root is a
 * CardView: twelve TextViews, an image, two LinearLayouts, a RelativeLayout and a plain View.
 * Inflating and binding an existing view both lead to bind. bind looks up the children by id in
 * field order and stops at the first absent one. Otherwise it passes all of them to the private
 * constructor. The fields are public and final, so a holder built once can be kept with the view
 * instead of repeating the lookups.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;

public final class ItemBasisBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot; it is the same view bind received, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView Name;

  @NonNull
  public final TextView bingqing1;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView fukuan;

  /**
   * The lookup result is assigned to this type, so the layout entry with id img_head has to be a
   * RoundAngleImageView.
   */
  @NonNull
  public final RoundAngleImageView imgHead;

  @NonNull
  public final RelativeLayout infoRowContainer;

  @NonNull
  public final LinearLayout llPersondetail;

  @NonNull
  public final TextView money;

  @NonNull
  public final LinearLayout priceAndStatue;

  @NonNull
  public final TextView quxiaodingdan;

  @NonNull
  public final TextView statue;

  @NonNull
  public final TextView tiaofang;

  @NonNull
  public final TextView tuikuan;

  @NonNull
  public final TextView tvOk;

  /**
   * Typed only as View, so callers get just the base View methods on it.
   */
  @NonNull
  public final View verticalLine;

  @NonNull
  public final TextView wuliu;

  @NonNull
  public final TextView yuan;

  /**
   * Private, so instances come only from bind, which has already checked that no child argument is
   * null.
   */
  private ItemBasisBinding(@NonNull CardView rootView, @NonNull TextView Name,
      @NonNull TextView bingqing1, @NonNull TextView data, @NonNull TextView fukuan,
      @NonNull RoundAngleImageView imgHead, @NonNull RelativeLayout infoRowContainer,
      @NonNull LinearLayout llPersondetail, @NonNull TextView money,
      @NonNull LinearLayout priceAndStatue, @NonNull TextView quxiaodingdan,
      @NonNull TextView statue, @NonNull TextView tiaofang, @NonNull TextView tuikuan,
      @NonNull TextView tvOk, @NonNull View verticalLine, @NonNull TextView wuliu,
      @NonNull TextView yuan) {
    this.rootView = rootView;
    this.Name = Name;
    this.bingqing1 = bingqing1;
    this.data = data;
    this.fukuan = fukuan;
    this.imgHead = imgHead;
    this.infoRowContainer = infoRowContainer;
    this.llPersondetail = llPersondetail;
    this.money = money;
    this.priceAndStatue = priceAndStatue;
    this.quxiaodingdan = quxiaodingdan;
    this.statue = statue;
    this.tiaofang = tiaofang;
    this.tuikuan = tuikuan;
    this.tvOk = tvOk;
    this.verticalLine = verticalLine;
    this.wuliu = wuliu;
    this.yuan = yuan;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the CardView root rather than the parent,
    // which bind needs. Attaching, when asked, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_basis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasisBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so a view with a matching id
      // anywhere inside the card is accepted.
      id = R.id.Name;
      TextView Name = rootView.findViewById(id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.bingqing1;
      TextView bingqing1 = rootView.findViewById(id);
      if (bingqing1 == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      id = R.id.fukuan;
      TextView fukuan = rootView.findViewById(id);
      if (fukuan == null) {
        break missingId;
      }

      id = R.id.img_head;
      RoundAngleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.infoRowContainer;
      RelativeLayout infoRowContainer = rootView.findViewById(id);
      if (infoRowContainer == null) {
        break missingId;
      }

      id = R.id.ll_persondetail;
      LinearLayout llPersondetail = rootView.findViewById(id);
      if (llPersondetail == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.price_and_statue;
      LinearLayout priceAndStatue = rootView.findViewById(id);
      if (priceAndStatue == null) {
        break missingId;
      }

      id = R.id.quxiaodingdan;
      TextView quxiaodingdan = rootView.findViewById(id);
      if (quxiaodingdan == null) {
        break missingId;
      }

      id = R.id.statue;
      TextView statue = rootView.findViewById(id);
      if (statue == null) {
        break missingId;
      }

      id = R.id.tiaofang;
      TextView tiaofang = rootView.findViewById(id);
      if (tiaofang == null) {
        break missingId;
      }

      id = R.id.tuikuan;
      TextView tuikuan = rootView.findViewById(id);
      if (tuikuan == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.wuliu;
      TextView wuliu = rootView.findViewById(id);
      if (wuliu == null) {
        break missingId;
      }

      id = R.id.yuan;
      TextView yuan = rootView.findViewById(id);
      if (yuan == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException if the view handed to bind is not a
      // CardView, even when all seventeen children were found.
      return new ItemBasisBinding((CardView) rootView, Name, bingqing1, data, fukuan, imgHead,
          infoRowContainer, llPersondetail, money, priceAndStatue, quxiaodingdan, statue, tiaofang,
          tuikuan, tvOk, verticalLine, wuliu, yuan);
    }
    // For example, if money is absent, id still holds R.id.money when the block is left, so the
    // message names that id. The views after it in the order (price_and_statue through yuan) are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
