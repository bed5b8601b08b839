/*
 * Binds the activity_invitation layout to ten typed fields under a LinearLayout root. They include
 * a CardView, a RecyclerView and a RoundAngleImageView from the project's widgets package. Both
 * inflate overloads end in bind, which looks up each id in a fixed order and constructs the
 * binding only once all ten are found. Every field is final and set once in the private
 * constructor, so a binding always refers to one inflated tree.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;

public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CardView card1;

  @NonNull
  public final TextView docter;

  @NonNull
  public final TextView huodong;

  @NonNull
  public final RoundAngleImageView imgTop;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView mylistview;

  @NonNull
  public final TextView tvHuanzhe;

  @NonNull
  public final TextView tvYisheng;

  @NonNull
  public final TextView wu;

  private ActivityInvitationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull CardView card1, @NonNull TextView docter, @NonNull TextView huodong,
      @NonNull RoundAngleImageView imgTop, @NonNull TextView more, @NonNull RecyclerView mylistview,
      @NonNull TextView tvHuanzhe, @NonNull TextView tvYisheng, @NonNull TextView wu) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.card1 = card1;
    this.docter = docter;
    this.huodong = huodong;
    this.imgTop = imgTop;
    this.more = more;
    this.mylistview = mylistview;
    this.tvHuanzhe = tvHuanzhe;
    this.tvYisheng = tvYisheng;
    this.wu = wu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind is given the layout root; adding to the parent happens only
    // afterwards, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.docter;
      TextView docter = rootView.findViewById(id);
      if (docter == null) {
        break missingId;
      }

      id = R.id.huodong;
      TextView huodong = rootView.findViewById(id);
      if (huodong == null) {
        break missingId;
      }

      id = R.id.img_top;
      // findViewById is generic, so assigning to RoundAngleImageView inserts a cast; a view with
      // id img_top of another type throws ClassCastException here instead of reaching the break.
      RoundAngleImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.mylistview;
      RecyclerView mylistview = rootView.findViewById(id);
      if (mylistview == null) {
        break missingId;
      }

      id = R.id.tv_huanzhe;
      TextView tvHuanzhe = rootView.findViewById(id);
      if (tvHuanzhe == null) {
        break missingId;
      }

      id = R.id.tv_yisheng;
      TextView tvYisheng = rootView.findViewById(id);
      if (tvYisheng == null) {
        break missingId;
      }

      id = R.id.wu;
      TextView wu = rootView.findViewById(id);
      if (wu == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityInvitationBinding((LinearLayout) rootView, bottom, card1, docter, huodong,
          imgTop, more, mylistview, tvHuanzhe, tvYisheng, wu);
    }
    // Lookups run in field order and stop at the first null, so only one absent view is reported;
    // if both docter and wu were absent, the message would name docter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
