/*
 * Holds typed references to the views of the activity_perfectorgtion layout so callers avoid
 * repeated lookups. The two-argument-free inflate delegates to the three-argument inflate, which
 * builds the view tree, optionally adds it to a parent, and hands its root to bind. bind finds
 * each of the 32 child views by ID and passes them, with the root, to the private constructor;
 * callers holding an already inflated view can call bind directly. Every reference is final and
 * set once, so a binding never changes after it exists, and a failed lookup throws instead of
 * yielding a partial binding.
 */
package com.yx.tongjun.mine.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.mine.R;

public final class ActivityPerfectorgtionBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reached only through getRoot; bind casts the view it
   * receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText Introduction;

  @NonNull
  public final ImageView PhotoExamples;

  @NonNull
  public final TextView TheTitle;

  @NonNull
  public final TextView address;

  @NonNull
  public final RelativeLayout addressDetailRl;

  @NonNull
  public final TextView addressdetail;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView cities;

  @NonNull
  public final TextView detailedAddress;

  @NonNull
  public final EditText enterDetailAddress;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etFrname;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etXukezheng;

  @NonNull
  public final EditText etXukezhengdjh;

  /**
   * Declared as a TextView despite the et prefix, so callers get only TextView methods here.
   */
  @NonNull
  public final TextView etYingyetime;

  @NonNull
  public final TextView gender;

  @NonNull
  public final ImageView goPhotoAlbum;

  @NonNull
  public final TextView goodAtDepartment;

  @NonNull
  public final TextView name;

  /**
   * Typed as the material button class, so callers can use its extra styling methods without
   * casting.
   */
  @NonNull
  public final MaterialButton next;

  @NonNull
  public final RelativeLayout rlExamplephoto;

  @NonNull
  public final RelativeLayout selectAddress;

  @NonNull
  public final RelativeLayout selectGenderRl;

  @NonNull
  public final RelativeLayout selectKemu;

  @NonNull
  public final RelativeLayout selectTheTitleRl;

  @NonNull
  public final RelativeLayout selectTime;

  @NonNull
  public final RelativeLayout seleectGoodAtDepartmentRl;

  @NonNull
  public final TextView tvAddress;

  /**
   * An EditText despite the tv prefix; it is a different view from addressdetail (a TextView) and
   * enterDetailAddress.
   */
  @NonNull
  public final EditText tvAddressdetail;

  @NonNull
  public final TextView tvZhenliao;

  @NonNull
  public final TextView zenliao;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after every
   * lookup succeeded; each field is therefore non-null in any binding that exists.
   */
  private ActivityPerfectorgtionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText Introduction, @NonNull ImageView PhotoExamples,
      @NonNull TextView TheTitle, @NonNull TextView address,
      @NonNull RelativeLayout addressDetailRl, @NonNull TextView addressdetail,
      @NonNull TextView age, @NonNull TextView cities, @NonNull TextView detailedAddress,
      @NonNull EditText enterDetailAddress, @NonNull EditText etContact, @NonNull EditText etFrname,
      @NonNull EditText etName, @NonNull EditText etXukezheng, @NonNull EditText etXukezhengdjh,
      @NonNull TextView etYingyetime, @NonNull TextView gender, @NonNull ImageView goPhotoAlbum,
      @NonNull TextView goodAtDepartment, @NonNull TextView name, @NonNull MaterialButton next,
      @NonNull RelativeLayout rlExamplephoto, @NonNull RelativeLayout selectAddress,
      @NonNull RelativeLayout selectGenderRl, @NonNull RelativeLayout selectKemu,
      @NonNull RelativeLayout selectTheTitleRl, @NonNull RelativeLayout selectTime,
      @NonNull RelativeLayout seleectGoodAtDepartmentRl, @NonNull TextView tvAddress,
      @NonNull EditText tvAddressdetail, @NonNull TextView tvZhenliao, @NonNull TextView zenliao) {
    this.rootView = rootView;
    this.Introduction = Introduction;
    this.PhotoExamples = PhotoExamples;
    this.TheTitle = TheTitle;
    this.address = address;
    this.addressDetailRl = addressDetailRl;
    this.addressdetail = addressdetail;
    this.age = age;
    this.cities = cities;
    this.detailedAddress = detailedAddress;
    this.enterDetailAddress = enterDetailAddress;
    this.etContact = etContact;
    this.etFrname = etFrname;
    this.etName = etName;
    this.etXukezheng = etXukezheng;
    this.etXukezhengdjh = etXukezhengdjh;
    this.etYingyetime = etYingyetime;
    this.gender = gender;
    this.goPhotoAlbum = goPhotoAlbum;
    this.goodAtDepartment = goodAtDepartment;
    this.name = name;
    this.next = next;
    this.rlExamplephoto = rlExamplephoto;
    this.selectAddress = selectAddress;
    this.selectGenderRl = selectGenderRl;
    this.selectKemu = selectKemu;
    this.selectTheTitleRl = selectTheTitleRl;
    this.selectTime = selectTime;
    this.seleectGoodAtDepartmentRl = seleectGoodAtDepartmentRl;
    this.tvAddress = tvAddress;
    this.tvAddressdetail = tvAddressdetail;
    this.tvZhenliao = tvZhenliao;
    this.zenliao = zenliao;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment: the root gets no layout params from a
   * parent and stays detached.
   */
  @NonNull
  public static ActivityPerfectorgtionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view; with false, parent may be null and only shapes the layout params.
   */
  @NonNull
  public static ActivityPerfectorgtionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build matching layout params and returns
    // the layout's own root rather than the parent; attaching is done in the next step instead.
    View root = inflater.inflate(R.layout.activity_perfectorgtion, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a lookup then throws, the root is already a
      // child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or a LinearLayout that contains every ID below;
   * findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static ActivityPerfectorgtionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported by ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if every view through detailed_address is found but enter_detail_address is absent,
    // id equals R.id.enter_detail_address when control leaves the block, and no later ID is
    // checked.
    missingId: {
      id = R.id.Introduction;
      // findViewById is generic, so the declared type of each local drives an implicit cast; a
      // view of the wrong class under an ID throws ClassCastException at that assignment rather
      // than being reported as missing.
      EditText Introduction = rootView.findViewById(id);
      if (Introduction == null) {
        break missingId;
      }

      id = R.id.Photo_examples;
      ImageView PhotoExamples = rootView.findViewById(id);
      if (PhotoExamples == null) {
        break missingId;
      }

      id = R.id.The_title;
      TextView TheTitle = rootView.findViewById(id);
      if (TheTitle == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_detail_rl;
      RelativeLayout addressDetailRl = rootView.findViewById(id);
      if (addressDetailRl == null) {
        break missingId;
      }

      id = R.id.addressdetail;
      TextView addressdetail = rootView.findViewById(id);
      if (addressdetail == null) {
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

      id = R.id.enter_detail_address;
      EditText enterDetailAddress = rootView.findViewById(id);
      if (enterDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_frname;
      EditText etFrname = rootView.findViewById(id);
      if (etFrname == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_xukezheng;
      EditText etXukezheng = rootView.findViewById(id);
      if (etXukezheng == null) {
        break missingId;
      }

      id = R.id.et_xukezhengdjh;
      EditText etXukezhengdjh = rootView.findViewById(id);
      if (etXukezhengdjh == null) {
        break missingId;
      }

      id = R.id.et_yingyetime;
      TextView etYingyetime = rootView.findViewById(id);
      if (etYingyetime == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.go_Photo_album;
      ImageView goPhotoAlbum = rootView.findViewById(id);
      if (goPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.good_at_department;
      TextView goodAtDepartment = rootView.findViewById(id);
      if (goodAtDepartment == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rl_examplephoto;
      RelativeLayout rlExamplephoto = rootView.findViewById(id);
      if (rlExamplephoto == null) {
        break missingId;
      }

      id = R.id.select_address;
      RelativeLayout selectAddress = rootView.findViewById(id);
      if (selectAddress == null) {
        break missingId;
      }

      id = R.id.select_gender_rl;
      RelativeLayout selectGenderRl = rootView.findViewById(id);
      if (selectGenderRl == null) {
        break missingId;
      }

      id = R.id.select_kemu;
      RelativeLayout selectKemu = rootView.findViewById(id);
      if (selectKemu == null) {
        break missingId;
      }

      id = R.id.select_The_title_rl;
      RelativeLayout selectTheTitleRl = rootView.findViewById(id);
      if (selectTheTitleRl == null) {
        break missingId;
      }

      id = R.id.select_time;
      RelativeLayout selectTime = rootView.findViewById(id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.seleect_good_at_department_rl;
      RelativeLayout seleectGoodAtDepartmentRl = rootView.findViewById(id);
      if (seleectGoodAtDepartmentRl == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_addressdetail;
      EditText tvAddressdetail = rootView.findViewById(id);
      if (tvAddressdetail == null) {
        break missingId;
      }

      id = R.id.tv_zhenliao;
      TextView tvZhenliao = rootView.findViewById(id);
      if (tvZhenliao == null) {
        break missingId;
      }

      id = R.id.zenliao;
      TextView zenliao = rootView.findViewById(id);
      if (zenliao == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ActivityPerfectorgtionBinding((LinearLayout) rootView, Introduction,
          PhotoExamples, TheTitle, address, addressDetailRl, addressdetail, age, cities,
          detailedAddress, enterDetailAddress, etContact, etFrname, etName, etXukezheng,
          etXukezhengdjh, etYingyetime, gender, goPhotoAlbum, goodAtDepartment, name, next,
          rlExamplephoto, selectAddress, selectGenderRl, selectKemu, selectTheTitleRl, selectTime,
          seleectGoodAtDepartmentRl, tvAddress, tvAddressdetail, tvZhenliao, zenliao);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
