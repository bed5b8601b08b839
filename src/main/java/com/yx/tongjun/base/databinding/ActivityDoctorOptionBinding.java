/*
 * Binds the views of the activity_doctor_option layout to typed final fields, so callers reach
 * them without doing their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind, and bind is the only caller of the private constructor. bind checks each required
 * ID in a fixed order and throws on the first one that is absent, so every looked-up view
 * reference in an instance is non-null. The head field wraps an included element in
 * ToolbarCommonTitleBinding instead of holding a raw View. No field changes after construction.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

/**
 * Instances come only from bind, directly or through inflate; getRoot hands back the
 * RelativeLayout that the whole binding was built from.
 */
public final class ActivityDoctorOptionBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is the same View passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btAgree;

  @NonNull
  public final TextView btRefused;

  /**
   * Holds a nested binding, not a view: bind finds the element with ID head and passes it to
   * ToolbarCommonTitleBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final ToolbarCommonTitleBinding head;

  @NonNull
  public final ImageView ivPerferlogo;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivintrotion;

  @NonNull
  public final ImageView ivline;

  @NonNull
  public final ImageView ivlinethree;

  @NonNull
  public final ImageView ivlinetwo;

  @NonNull
  public final ImageView ivpositon;

  @NonNull
  public final ImageView ivtime;

  @NonNull
  public final LinearLayout lljianjie;

  @NonNull
  public final RelativeLayout rladdress;

  @NonNull
  public final RelativeLayout rltime;

  @NonNull
  public final RelativeLayout rltroduction;

  @NonNull
  public final TextView tvHave;

  @NonNull
  public final TextView tvIntrotion;

  @NonNull
  public final TextView tvIntrotioncontent;

  @NonNull
  public final TextView tvPerferintroduction;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only caller; it passes each reference after its null check, and the
   * constructor stores them unchanged.
   */
  private ActivityDoctorOptionBinding(@NonNull RelativeLayout rootView, @NonNull TextView btAgree,
      @NonNull TextView btRefused, @NonNull ToolbarCommonTitleBinding head,
      @NonNull ImageView ivPerferlogo, @NonNull ImageView ivPhone, @NonNull ImageView ivintrotion,
      @NonNull ImageView ivline, @NonNull ImageView ivlinethree, @NonNull ImageView ivlinetwo,
      @NonNull ImageView ivpositon, @NonNull ImageView ivtime, @NonNull LinearLayout lljianjie,
      @NonNull RelativeLayout rladdress, @NonNull RelativeLayout rltime,
      @NonNull RelativeLayout rltroduction, @NonNull TextView tvHave, @NonNull TextView tvIntrotion,
      @NonNull TextView tvIntrotioncontent, @NonNull TextView tvPerferintroduction,
      @NonNull TextView tvPosition, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btRefused = btRefused;
    this.head = head;
    this.ivPerferlogo = ivPerferlogo;
    this.ivPhone = ivPhone;
    this.ivintrotion = ivintrotion;
    this.ivline = ivline;
    this.ivlinethree = ivlinethree;
    this.ivlinetwo = ivlinetwo;
    this.ivpositon = ivpositon;
    this.ivtime = ivtime;
    this.lljianjie = lljianjie;
    this.rladdress = rladdress;
    this.rltime = rltime;
    this.rltroduction = rltroduction;
    this.tvHave = tvHave;
    this.tvIntrotion = tvIntrotion;
    this.tvIntrotioncontent = tvIntrotioncontent;
    this.tvPerferintroduction = tvPerferintroduction;
    this.tvPosition = tvPosition;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no container, so the root gets
   * no layout params from a parent and is attached nowhere.
   */
  @NonNull
  public static ActivityDoctorOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies layout params
    // for the root. Attaching is done by hand below, so the returned root is exactly the View that
    // bind receives.
    View root = inflater.inflate(R.layout.activity_doctor_option, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-built tree, not only one from inflate; rootView itself must be a
   * RelativeLayout, or the cast in the return statement throws ClassCastException after all the
   * lookups have passed.
   */
  @NonNull
  public static ActivityDoctorOptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup
    // and its ID is reported.
    int id;
    // Each break leaves this labeled block and skips its return, going to the error path below
    // with id still set to the ID whose lookup just failed.
    missingId: {
      id = R.id.bt_agree;
      // findViewById searches rootView and its descendants; because the generic result is cast on
      // assignment, a view with this ID but a different class throws ClassCastException here
      // instead of reaching the null check.
      TextView btAgree = rootView.findViewById(id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.bt_refused;
      TextView btRefused = rootView.findViewById(id);
      if (btRefused == null) {
        break missingId;
      }

      id = R.id.head;
      // Fetched as a plain View and null-checked before the nested bind, so a missing head is
      // reported under its own ID rather than failing inside ToolbarCommonTitleBinding.
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      ToolbarCommonTitleBinding headBinding = ToolbarCommonTitleBinding.bind(head);

      id = R.id.iv_perferlogo;
      ImageView ivPerferlogo = rootView.findViewById(id);
      if (ivPerferlogo == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivintrotion;
      ImageView ivintrotion = rootView.findViewById(id);
      if (ivintrotion == null) {
        break missingId;
      }

      id = R.id.ivline;
      ImageView ivline = rootView.findViewById(id);
      if (ivline == null) {
        break missingId;
      }

      id = R.id.ivlinethree;
      ImageView ivlinethree = rootView.findViewById(id);
      if (ivlinethree == null) {
        break missingId;
      }

      id = R.id.ivlinetwo;
      ImageView ivlinetwo = rootView.findViewById(id);
      if (ivlinetwo == null) {
        break missingId;
      }

      id = R.id.ivpositon;
      ImageView ivpositon = rootView.findViewById(id);
      if (ivpositon == null) {
        break missingId;
      }

      id = R.id.ivtime;
      ImageView ivtime = rootView.findViewById(id);
      if (ivtime == null) {
        break missingId;
      }

      id = R.id.lljianjie;
      LinearLayout lljianjie = rootView.findViewById(id);
      if (lljianjie == null) {
        break missingId;
      }

      id = R.id.rladdress;
      RelativeLayout rladdress = rootView.findViewById(id);
      if (rladdress == null) {
        break missingId;
      }

      id = R.id.rltime;
      RelativeLayout rltime = rootView.findViewById(id);
      if (rltime == null) {
        break missingId;
      }

      id = R.id.rltroduction;
      RelativeLayout rltroduction = rootView.findViewById(id);
      if (rltroduction == null) {
        break missingId;
      }

      id = R.id.tv_have;
      TextView tvHave = rootView.findViewById(id);
      if (tvHave == null) {
        break missingId;
      }

      id = R.id.tv_introtion;
      TextView tvIntrotion = rootView.findViewById(id);
      if (tvIntrotion == null) {
        break missingId;
      }

      id = R.id.tv_introtioncontent;
      TextView tvIntrotioncontent = rootView.findViewById(id);
      if (tvIntrotioncontent == null) {
        break missingId;
      }

      id = R.id.tv_perferintroduction;
      TextView tvPerferintroduction = rootView.findViewById(id);
      if (tvPerferintroduction == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivityDoctorOptionBinding((RelativeLayout) rootView, btAgree, btRefused,
          headBinding, ivPerferlogo, ivPhone, ivintrotion, ivline, ivlinethree, ivlinetwo,
          ivpositon, ivtime, lljianjie, rladdress, rltime, rltroduction, tvHave, tvIntrotion,
          tvIntrotioncontent, tvPerferintroduction, tvPosition, tvTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. Example: if bt_agree
    // and bt_refused are found but head is not, id equals R.id.head at the break, and the message
    // ends in id/head.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported and later views are not checked, so
    // adding one missing view can expose the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
