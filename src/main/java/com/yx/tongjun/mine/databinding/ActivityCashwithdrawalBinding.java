/*
 * Binds the activity_cashwithdrawal layout, whose root is a LinearLayout, exposing fourteen
 * required children as final fields. Two of them, etJine and verificationCodeEt, are EditTexts
 * that take input, and two are Buttons. The rest are text views, an image view and clickable
 * containers. Either inflate overload inflates the layout and calls bind, which finds each child
 * by id in a fixed order and builds the object only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

public final class ActivityCashwithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Starts with a capital letter because the id Withdrawal_rules does; a LinearLayout bound as a
   * container rather than a text field.
   */
  @NonNull
  public final LinearLayout WithdrawalRules;

  @NonNull
  public final TextView accountnum;

  @NonNull
  public final ImageView bandType;

  /**
   * One of two Button fields; buttSure and tbButt come from different ids, so listeners set on one
   * do not reach the other.
   */
  @NonNull
  public final Button buttSure;

  @NonNull
  public final TextView depositbank;

  /**
   * Bound only as an EditText; nothing in this class reads or checks what is typed into it.
   */
  @NonNull
  public final EditText etJine;

  @NonNull
  public final TextView keti;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quanti;

  @NonNull
  public final Button tbButt;

  @NonNull
  public final LinearLayout tixixanTiaozhuan;

  @NonNull
  public final TextView tvKetixian;

  @NonNull
  public final TextView verificationCode;

  @NonNull
  public final EditText verificationCodeEt;

  /**
   * Private, so bind is the only entry point; the fields are never reassigned after this
   * constructor runs.
   */
  private ActivityCashwithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WithdrawalRules, @NonNull TextView accountnum,
      @NonNull ImageView bandType, @NonNull Button buttSure, @NonNull TextView depositbank,
      @NonNull EditText etJine, @NonNull TextView keti, @NonNull TextView name,
      @NonNull TextView quanti, @NonNull Button tbButt, @NonNull LinearLayout tixixanTiaozhuan,
      @NonNull TextView tvKetixian, @NonNull TextView verificationCode,
      @NonNull EditText verificationCodeEt) {
    this.rootView = rootView;
    this.WithdrawalRules = WithdrawalRules;
    this.accountnum = accountnum;
    this.bandType = bandType;
    this.buttSure = buttSure;
    this.depositbank = depositbank;
    this.etJine = etJine;
    this.keti = keti;
    this.name = name;
    this.quanti = quanti;
    this.tbButt = tbButt;
    this.tixixanTiaozhuan = tixixanTiaozhuan;
    this.tvKetixian = tvKetixian;
    this.verificationCode = verificationCode;
    this.verificationCodeEt = verificationCodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashwithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the code calls parent.addView on it
   * directly.
   */
  @NonNull
  public static ActivityCashwithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects,
    // whether or not it is added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_cashwithdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains all fourteen ids; the first id it cannot find
   * ends the search.
   */
  @NonNull
  public static ActivityCashwithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Withdrawal_rules;
      LinearLayout WithdrawalRules = rootView.findViewById(id);
      if (WithdrawalRules == null) {
        break missingId;
      }

      id = R.id.accountnum;
      TextView accountnum = rootView.findViewById(id);
      if (accountnum == null) {
        break missingId;
      }

      id = R.id.band_type;
      ImageView bandType = rootView.findViewById(id);
      if (bandType == null) {
        break missingId;
      }

      id = R.id.butt_sure;
      Button buttSure = rootView.findViewById(id);
      if (buttSure == null) {
        break missingId;
      }

      id = R.id.depositbank;
      TextView depositbank = rootView.findViewById(id);
      if (depositbank == null) {
        break missingId;
      }

      id = R.id.et_jine;
      EditText etJine = rootView.findViewById(id);
      if (etJine == null) {
        break missingId;
      }

      id = R.id.keti;
      TextView keti = rootView.findViewById(id);
      if (keti == null) {
        break missingId;
      }

      // The id is simply name; the matching field is also called name and holds a TextView.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quanti;
      TextView quanti = rootView.findViewById(id);
      if (quanti == null) {
        break missingId;
      }

      id = R.id.tb_butt;
      Button tbButt = rootView.findViewById(id);
      if (tbButt == null) {
        break missingId;
      }

      id = R.id.tixixan_tiaozhuan;
      LinearLayout tixixanTiaozhuan = rootView.findViewById(id);
      if (tixixanTiaozhuan == null) {
        break missingId;
      }

      id = R.id.tv_ketixian;
      TextView tvKetixian = rootView.findViewById(id);
      if (tvKetixian == null) {
        break missingId;
      }

      id = R.id.verification_code;
      TextView verificationCode = rootView.findViewById(id);
      if (verificationCode == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means that all fourteen views were found.
      id = R.id.verification_code_et;
      EditText verificationCodeEt = rootView.findViewById(id);
      if (verificationCodeEt == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; a swap between two TextViews,
      // such as keti and quanti, compiles but binds them to the wrong fields.
      return new ActivityCashwithdrawalBinding((LinearLayout) rootView, WithdrawalRules,
          accountnum, bandType, buttSure, depositbank, etJine, keti, name, quanti, tbButt,
          tixixanTiaozhuan, tvKetixian, verificationCode, verificationCodeEt);
    }
    // id still holds the value from the check that failed, so the message names exactly that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
