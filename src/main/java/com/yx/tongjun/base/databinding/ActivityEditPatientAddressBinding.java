/*
 * Binds the views of the activity_edit_patient_address layout to typed final fields, with a
 * LinearLayout as the root. Inflation and binding are split: the inflate overloads create the
 * tree, then delegate to bind, which is the only path to the private constructor. bind looks up
 * each ID in a fixed order and stops at the first that is missing, throwing an exception that
 * names that resource. It also checks each match's class through the typed assignment, including
 * the custom MFCleanEditText behind et_tel. An instance exists only if every lookup succeeded, and
 * its fields are fixed from then on.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

/**
 * Holds references only; it adds no listeners and reads no values, so all behaviour of these views
 * is set up by whoever receives the binding.
 */
public final class ActivityEditPatientAddressBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, returned by getRoot; callers use it as the content view or add
   * it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  /**
   * Declared as MFCleanEditText, not EditText, so the et_tel entry in the layout must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final MFCleanEditText etTel;

  @NonNull
  public final LinearLayout llAddAddress;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddress1;

  @NonNull
  public final LinearLayout llAddresstype;

  @NonNull
  public final LinearLayout llExpressType;

  @NonNull
  public final LinearLayout llRecoveryTips;

  @NonNull
  public final LinearLayout lnDizhi;

  @NonNull
  public final ImageView mainAddress;

  /**
   * Holds the EditText whose resource entry is name; the field takes its identifier from that
   * entry.
   */
  @NonNull
  public final EditText name;

  @NonNull
  public final LinearLayout nameLl;

  /**
   * rbDelivery and rbRecovery are bound separately from rgAddress and rgExpress; this class
   * records no link between any button and any group, so that relation exists only in the layout
   * tree.
   */
  @NonNull
  public final RadioButton rbDelivery;

  @NonNull
  public final RadioButton rbRecovery;

  @NonNull
  public final RadioGroup rgAddress;

  @NonNull
  public final RadioGroup rgExpress;

  @NonNull
  public final RelativeLayout rlEditAddress;

  @NonNull
  public final LinearLayout telLl;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvPatientAddress;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPatientTel;

  @NonNull
  public final TextView tvchoice;

  @NonNull
  public final TextView tvname;

  /**
   * Private and called only from bind, after every argument has passed its null check; it copies
   * each reference into the matching final field.
   */
  private ActivityEditPatientAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress, @NonNull MFCleanEditText etTel,
      @NonNull LinearLayout llAddAddress, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAddress1, @NonNull LinearLayout llAddresstype,
      @NonNull LinearLayout llExpressType, @NonNull LinearLayout llRecoveryTips,
      @NonNull LinearLayout lnDizhi, @NonNull ImageView mainAddress, @NonNull EditText name,
      @NonNull LinearLayout nameLl, @NonNull RadioButton rbDelivery,
      @NonNull RadioButton rbRecovery, @NonNull RadioGroup rgAddress, @NonNull RadioGroup rgExpress,
      @NonNull RelativeLayout rlEditAddress, @NonNull LinearLayout telLl,
      @NonNull TextView tvAddress, @NonNull TextView tvAddress1,
      @NonNull TextView tvPatientAddress, @NonNull TextView tvPatientName,
      @NonNull TextView tvPatientTel, @NonNull TextView tvchoice, @NonNull TextView tvname) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etTel = etTel;
    this.llAddAddress = llAddAddress;
    this.llAddress = llAddress;
    this.llAddress1 = llAddress1;
    this.llAddresstype = llAddresstype;
    this.llExpressType = llExpressType;
    this.llRecoveryTips = llRecoveryTips;
    this.lnDizhi = lnDizhi;
    this.mainAddress = mainAddress;
    this.name = name;
    this.nameLl = nameLl;
    this.rbDelivery = rbDelivery;
    this.rbRecovery = rbRecovery;
    this.rgAddress = rgAddress;
    this.rgExpress = rgExpress;
    this.rlEditAddress = rlEditAddress;
    this.telLl = telLl;
    this.tvAddress = tvAddress;
    this.tvAddress1 = tvAddress1;
    this.tvPatientAddress = tvPatientAddress;
    this.tvPatientName = tvPatientName;
    this.tvPatientTel = tvPatientTel;
    this.tvchoice = tvchoice;
    this.tvname = tvname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPatientAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root keeps none of its own layout_
    // attributes until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPatientAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent is used only to build the root's
    // layout params, so the returned View is always the layout root itself.
    View root = inflater.inflate(R.layout.activity_edit_patient_address, parent, false);
    // Manual attach after inflation; parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere; rootView must be a LinearLayout for the final cast, and
   * every ID below must resolve within it or among its descendants.
   */
  @NonNull
  public static ActivityEditPatientAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup
    // and its ID is reported.
    int id;
    // id is assigned before each lookup, so after any break it names the failed view, and the code
    // after the block needs no other state.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_tel;
      // The generic findViewById result is cast to MFCleanEditText here; a different class under
      // et_tel throws ClassCastException rather than being treated as missing.
      MFCleanEditText etTel = rootView.findViewById(id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.ll_add_address;
      LinearLayout llAddAddress = rootView.findViewById(id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_address1;
      LinearLayout llAddress1 = rootView.findViewById(id);
      if (llAddress1 == null) {
        break missingId;
      }

      id = R.id.ll_addresstype;
      LinearLayout llAddresstype = rootView.findViewById(id);
      if (llAddresstype == null) {
        break missingId;
      }

      id = R.id.ll_express_type;
      LinearLayout llExpressType = rootView.findViewById(id);
      if (llExpressType == null) {
        break missingId;
      }

      id = R.id.ll_recovery_tips;
      LinearLayout llRecoveryTips = rootView.findViewById(id);
      if (llRecoveryTips == null) {
        break missingId;
      }

      id = R.id.ln_dizhi;
      LinearLayout lnDizhi = rootView.findViewById(id);
      if (lnDizhi == null) {
        break missingId;
      }

      id = R.id.main_address;
      ImageView mainAddress = rootView.findViewById(id);
      if (mainAddress == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_ll;
      LinearLayout nameLl = rootView.findViewById(id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.rb_delivery;
      RadioButton rbDelivery = rootView.findViewById(id);
      if (rbDelivery == null) {
        break missingId;
      }

      id = R.id.rb_recovery;
      RadioButton rbRecovery = rootView.findViewById(id);
      if (rbRecovery == null) {
        break missingId;
      }

      // Only the groups are looked up here, not their checked state; which button is selected is
      // read from the views at run time by the caller.
      id = R.id.rg_address;
      RadioGroup rgAddress = rootView.findViewById(id);
      if (rgAddress == null) {
        break missingId;
      }

      id = R.id.rg_express;
      RadioGroup rgExpress = rootView.findViewById(id);
      if (rgExpress == null) {
        break missingId;
      }

      id = R.id.rl_edit_address;
      RelativeLayout rlEditAddress = rootView.findViewById(id);
      if (rlEditAddress == null) {
        break missingId;
      }

      id = R.id.tel_ll;
      LinearLayout telLl = rootView.findViewById(id);
      if (telLl == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address1;
      TextView tvAddress1 = rootView.findViewById(id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_patient_address;
      TextView tvPatientAddress = rootView.findViewById(id);
      if (tvPatientAddress == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_patient_tel;
      TextView tvPatientTel = rootView.findViewById(id);
      if (tvPatientTel == null) {
        break missingId;
      }

      id = R.id.tvchoice;
      TextView tvchoice = rootView.findViewById(id);
      if (tvchoice == null) {
        break missingId;
      }

      id = R.id.tvname;
      TextView tvname = rootView.findViewById(id);
      if (tvname == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast of rootView is the last check and throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityEditPatientAddressBinding((LinearLayout) rootView, etAddress, etTel,
          llAddAddress, llAddress, llAddress1, llAddresstype, llExpressType, llRecoveryTips,
          lnDizhi, mainAddress, name, nameLl, rbDelivery, rbRecovery, rgAddress, rgExpress,
          rlEditAddress, telLl, tvAddress, tvAddress1, tvPatientAddress, tvPatientName,
          tvPatientTel, tvchoice, tvname);
    }
    // Turns the failing numeric ID into its readable resource name. Example: with tel_ll absent
    // and every earlier view found, id equals R.id.tel_ll and the message ends in id/tel_ll.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent view; views after it in lookup order are never examined.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
