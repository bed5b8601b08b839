/*
 * Holds typed references to the views of the activity_doctor_information layout, whose root is a
 * RelativeLayout. Either inflate overload inflates that layout and hands its root to bind, which
 * looks up twenty-four child views by ID and passes them, with the root, to the private
 * constructor. bind can also be called directly on a view inflated elsewhere. Every reference is
 * final and set once, so a binding stays tied to the one view tree it was built from. No instance
 * exists until every required view has been found.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;

public final class ActivityDoctorInformationBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as RelativeLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText Introduction;

  @NonNull
  public final RoundAngleImageView PhotoExamples;

  @NonNull
  public final TextView TheTitle;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView cities;

  @NonNull
  public final TextView detailedAddress;

  @NonNull
  public final EditText enterAge;

  @NonNull
  public final EditText enterDetailAddress;

  @NonNull
  public final EditText enterName;

  @NonNull
  public final TextView gender;

  @NonNull
  public final RoundAngleImageView goPhotoAlbum;

  @NonNull
  public final TextView goodAtDepartment;

  @NonNull
  public final ImageView ivRightArrowSelectGender;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView selectAddress;

  @NonNull
  public final RelativeLayout selectAddressRl;

  @NonNull
  public final TextView selectGender;

  @NonNull
  public final RelativeLayout selectGenderRl;

  @NonNull
  public final TextView selectGoodAtDepartment;

  @NonNull
  public final TextView selectTheTitle;

  @NonNull
  public final RelativeLayout selectTheTitleRl;

  @NonNull
  public final RelativeLayout seleectGoodAtDepartmentRl;

  @NonNull
  public final TextView showTips;

  /**
   * Private, so bind is the only way to obtain a binding, and bind calls this only after every
   * argument was found non-null. The argument order must match the call at the end of bind
   * exactly, since many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityDoctorInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText Introduction, @NonNull RoundAngleImageView PhotoExamples,
      @NonNull TextView TheTitle, @NonNull TextView age, @NonNull TextView cities,
      @NonNull TextView detailedAddress, @NonNull EditText enterAge,
      @NonNull EditText enterDetailAddress, @NonNull EditText enterName, @NonNull TextView gender,
      @NonNull RoundAngleImageView goPhotoAlbum, @NonNull TextView goodAtDepartment,
      @NonNull ImageView ivRightArrowSelectGender, @NonNull TextView name, @NonNull TextView next,
      @NonNull TextView selectAddress, @NonNull RelativeLayout selectAddressRl,
      @NonNull TextView selectGender, @NonNull RelativeLayout selectGenderRl,
      @NonNull TextView selectGoodAtDepartment, @NonNull TextView selectTheTitle,
      @NonNull RelativeLayout selectTheTitleRl, @NonNull RelativeLayout seleectGoodAtDepartmentRl,
      @NonNull TextView showTips) {
    this.rootView = rootView;
    this.Introduction = Introduction;
    this.PhotoExamples = PhotoExamples;
    this.TheTitle = TheTitle;
    this.age = age;
    this.cities = cities;
    this.detailedAddress = detailedAddress;
    this.enterAge = enterAge;
    this.enterDetailAddress = enterDetailAddress;
    this.enterName = enterName;
    this.gender = gender;
    this.goPhotoAlbum = goPhotoAlbum;
    this.goodAtDepartment = goodAtDepartment;
    this.ivRightArrowSelectGender = ivRightArrowSelectGender;
    this.name = name;
    this.next = next;
    this.selectAddress = selectAddress;
    this.selectAddressRl = selectAddressRl;
    this.selectGender = selectGender;
    this.selectGenderRl = selectGenderRl;
    this.selectGoodAtDepartment = selectGoodAtDepartment;
    this.selectTheTitle = selectTheTitle;
    this.selectTheTitleRl = selectTheTitleRl;
    this.seleectGoodAtDepartmentRl = seleectGoodAtDepartmentRl;
    this.showTips = showTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a view with no parent: it passes a null parent and false, so the layout
   * root gets no layout params resolved from a container.
   */
  @NonNull
  public static ActivityDoctorInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and then adds the root by hand, because inflating with
   * true would return the parent instead of the layout root, and bind would then search the wrong
   * tree.
   */
  @NonNull
  public static ActivityDoctorInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed here so the root's layout params are generated for that
    // container, even though it is not attached yet.
    View root = inflater.inflate(R.layout.activity_doctor_information, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each ID in a fixed order and stops at the first one
   * that is absent. Because the order is fixed, only the earliest missing view is reported: with
   * both age and name absent, the message names age, since age is looked up before name.
   */
  @NonNull
  public static ActivityDoctorInformationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // The labelled block lets every failed lookup jump to the same error path below. id is updated
    // before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.Introduction;
      // findViewById is generic, so the result is cast to the declared type; a view with this ID
      // but an unrelated class throws ClassCastException here instead of being reported as
      // missing.
      EditText Introduction = rootView.findViewById(id);
      if (Introduction == null) {
        break missingId;
      }

      id = R.id.Photo_examples;
      RoundAngleImageView PhotoExamples = rootView.findViewById(id);
      if (PhotoExamples == null) {
        break missingId;
      }

      id = R.id.The_title;
      TextView TheTitle = rootView.findViewById(id);
      if (TheTitle == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.cities;
      TextView cities = rootView.findViewById(id);
      if (cities == null) {
        break missingId;
      }

      id = R.id.detailed_address;
      TextView detailedAddress = rootView.findViewById(id);
      if (detailedAddress == null) {
        break missingId;
      }

      id = R.id.enter_age;
      EditText enterAge = rootView.findViewById(id);
      if (enterAge == null) {
        break missingId;
      }

      id = R.id.enter_detail_address;
      EditText enterDetailAddress = rootView.findViewById(id);
      if (enterDetailAddress == null) {
        break missingId;
      }

      id = R.id.enter_name;
      EditText enterName = rootView.findViewById(id);
      if (enterName == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.go_Photo_album;
      RoundAngleImageView goPhotoAlbum = rootView.findViewById(id);
      if (goPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.good_at_department;
      TextView goodAtDepartment = rootView.findViewById(id);
      if (goodAtDepartment == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow_select_gender;
      ImageView ivRightArrowSelectGender = rootView.findViewById(id);
      if (ivRightArrowSelectGender == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.select_address;
      TextView selectAddress = rootView.findViewById(id);
      if (selectAddress == null) {
        break missingId;
      }

      id = R.id.select_address_rl;
      RelativeLayout selectAddressRl = rootView.findViewById(id);
      if (selectAddressRl == null) {
        break missingId;
      }

      id = R.id.select_gender;
      TextView selectGender = rootView.findViewById(id);
      if (selectGender == null) {
        break missingId;
      }

      id = R.id.select_gender_rl;
      RelativeLayout selectGenderRl = rootView.findViewById(id);
      if (selectGenderRl == null) {
        break missingId;
      }

      id = R.id.select_good_at_department;
      TextView selectGoodAtDepartment = rootView.findViewById(id);
      if (selectGoodAtDepartment == null) {
        break missingId;
      }

      id = R.id.select_The_title;
      TextView selectTheTitle = rootView.findViewById(id);
      if (selectTheTitle == null) {
        break missingId;
      }

      id = R.id.select_The_title_rl;
      RelativeLayout selectTheTitleRl = rootView.findViewById(id);
      if (selectTheTitleRl == null) {
        break missingId;
      }

      id = R.id.seleect_good_at_department_rl;
      RelativeLayout seleectGoodAtDepartmentRl = rootView.findViewById(id);
      if (seleectGoodAtDepartmentRl == null) {
        break missingId;
      }

      id = R.id.showTips;
      TextView showTips = rootView.findViewById(id);
      if (showTips == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast throws ClassCastException if
      // the given root is not a RelativeLayout, so bind only suits views whose root has that type.
      return new ActivityDoctorInformationBinding((RelativeLayout) rootView, Introduction,
          PhotoExamples, TheTitle, age, cities, detailedAddress, enterAge, enterDetailAddress,
          enterName, gender, goPhotoAlbum, goodAtDepartment, ivRightArrowSelectGender, name, next,
          selectAddress, selectAddressRl, selectGender, selectGenderRl, selectGoodAtDepartment,
          selectTheTitle, selectTheTitleRl, seleectGoodAtDepartmentRl, showTips);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the message is
    // readable, for example a name ending in id/age when the age view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
