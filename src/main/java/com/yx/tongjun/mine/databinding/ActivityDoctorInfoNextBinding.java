/*
 * Gives typed access to the six views of the activity_doctor_info_next layout under a
 * RelativeLayout root: four ImageViews and the TextViews link and submit. inflate hands the new
 * view to bind. bind returns a binding only when all six IDs resolve and otherwise throws a
 * NullPointerException naming the first absent one.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ActivityDoctorInfoNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IdCardPositive;

  @NonNull
  public final ImageView IdCardReverse;

  @NonNull
  public final ImageView doctorCertificateOne;

  @NonNull
  public final ImageView doctorCertificateTwo;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView submit;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private ActivityDoctorInfoNextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IdCardPositive, @NonNull ImageView IdCardReverse,
      @NonNull ImageView doctorCertificateOne, @NonNull ImageView doctorCertificateTwo,
      @NonNull TextView link, @NonNull TextView submit) {
    this.rootView = rootView;
    this.IdCardPositive = IdCardPositive;
    this.IdCardReverse = IdCardReverse;
    this.doctorCertificateOne = doctorCertificateOne;
    this.doctorCertificateTwo = doctorCertificateTwo;
    this.link = link;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorInfoNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorInfoNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned; the parent only supplies LayoutParams, and
    // attaching happens below when asked.
    View root = inflater.inflate(R.layout.activity_doctor_info_next, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorInfoNextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Resource names are case-sensitive: the first two IDs are Id_card_positive and
      // Id_card_reverse with a capital I, and their fields keep it as IdCardPositive and
      // IdCardReverse.
      id = R.id.Id_card_positive;
      ImageView IdCardPositive = (ImageView) rootView.findViewById(id);
      if (IdCardPositive == null) {
        break missingId;
      }

      id = R.id.Id_card_reverse;
      ImageView IdCardReverse = (ImageView) rootView.findViewById(id);
      if (IdCardReverse == null) {
        break missingId;
      }

      id = R.id.doctor_certificate_one;
      ImageView doctorCertificateOne = (ImageView) rootView.findViewById(id);
      if (doctorCertificateOne == null) {
        break missingId;
      }

      id = R.id.doctor_certificate_two;
      ImageView doctorCertificateTwo = (ImageView) rootView.findViewById(id);
      if (doctorCertificateTwo == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = (TextView) rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root class throws ClassCastException here
      // even when all six children were found.
      return new ActivityDoctorInfoNextBinding((RelativeLayout) rootView, IdCardPositive,
          IdCardReverse, doctorCertificateOne, doctorCertificateTwo, link, submit);
    }
    // The int ID left by the failed lookup becomes its package:type/entry name, so a missing
    // submit gives a message ending in id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
