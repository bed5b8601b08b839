/*
 * Binds the diagnosis-details layout to typed fields: inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up every child view by id, in the order the
 * fields are declared, and gives them to the private constructor. If any lookup returns null, bind
 * stops and throws with that view's resource name, so a returned binding never holds a null field.
 * Callers read the views through the public final fields and attach or show the tree through
 * getRoot.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;
import com.yx.tongjun.widgets.ExpandableTextView;

/**
 * Holds view references only; nothing here sets text, listeners or data, so filling the views is
 * left to whoever calls bind or inflate.
 */
public final class ActivityDiagnosisDetailsBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckAuxiliarycheck;

  @NonNull
  public final TextView discomfortDegreeTv;

  /**
   * ivnowqiezhen and tvnowqiezhen below are separate ids of different view types, so the layout
   * needs an entry for each.
   */
  @NonNull
  public final ImageView ivnowqiezhen;

  /**
   * Found by its own id inside the tree; because findViewById also checks the root itself, this is
   * the same object as rootView only if the layout gives the root this id.
   */
  @NonNull
  public final LinearLayout llparent;

  /**
   * Only the reference is bound here; setting the adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView mainAuxiliarycheck;

  /**
   * name, nl and phone use ids distinct from tvname, tvnl and tvphone, so the layout must define
   * both sets.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nl;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexShow;

  @NonNull
  public final TextView tvZhenliaodate;

  @NonNull
  public final TextView tvZhenliaotimes;

  /**
   * These fields are typed to ExpandableTextView, so the matching layout tags must be that class
   * or a subclass, or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvallergichistory;

  @NonNull
  public final ExpandableTextView tvbreedingbybelt;

  @NonNull
  public final ExpandableTextView tvcausesoffabing;

  @NonNull
  public final ExpandableTextView tvchineseconstitution;

  @NonNull
  public final ExpandableTextView tvchinesemedicine;

  @NonNull
  public final ExpandableTextView tvdietaryhabits;

  @NonNull
  public final ExpandableTextView tvfamilyhistory;

  @NonNull
  public final ExpandableTextView tvidentification;

  @NonNull
  public final ExpandableTextView tvlastquanshen;

  @NonNull
  public final TextView tvname;

  @NonNull
  public final TextView tvnl;

  @NonNull
  public final ExpandableTextView tvnondrugtherapy;

  @NonNull
  public final ExpandableTextView tvnowbingshi;

  @NonNull
  public final ExpandableTextView tvnowqiezhen;

  @NonNull
  public final ExpandableTextView tvnowquanshen;

  @NonNull
  public final ExpandableTextView tvpasthistory;

  @NonNull
  public final TextView tvphone;

  @NonNull
  public final ExpandableTextView tvquanshen;

  @NonNull
  public final ExpandableTextView tvruleoflaw;

  @NonNull
  public final ExpandableTextView tvtreatmentdescription;

  @NonNull
  public final ExpandableTextView tvtuning;

  @NonNull
  public final ExpandableTextView tvwesternmedicine;

  @NonNull
  public final ExpandableTextView tvzhusu;

  /**
   * Takes the root first and then each child in declaration order; bind must pass arguments in
   * exactly this order, because many share the type TextView or ExpandableTextView and a swap
   * would still compile.
   */
  private ActivityDiagnosisDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ckAuxiliarycheck, @NonNull TextView discomfortDegreeTv,
      @NonNull ImageView ivnowqiezhen, @NonNull LinearLayout llparent,
      @NonNull RecyclerView mainAuxiliarycheck, @NonNull TextView name, @NonNull TextView nl,
      @NonNull TextView phone, @NonNull TextView tvSex, @NonNull TextView tvSexShow,
      @NonNull TextView tvZhenliaodate, @NonNull TextView tvZhenliaotimes,
      @NonNull ExpandableTextView tvallergichistory, @NonNull ExpandableTextView tvbreedingbybelt,
      @NonNull ExpandableTextView tvcausesoffabing,
      @NonNull ExpandableTextView tvchineseconstitution,
      @NonNull ExpandableTextView tvchinesemedicine, @NonNull ExpandableTextView tvdietaryhabits,
      @NonNull ExpandableTextView tvfamilyhistory, @NonNull ExpandableTextView tvidentification,
      @NonNull ExpandableTextView tvlastquanshen, @NonNull TextView tvname, @NonNull TextView tvnl,
      @NonNull ExpandableTextView tvnondrugtherapy, @NonNull ExpandableTextView tvnowbingshi,
      @NonNull ExpandableTextView tvnowqiezhen, @NonNull ExpandableTextView tvnowquanshen,
      @NonNull ExpandableTextView tvpasthistory, @NonNull TextView tvphone,
      @NonNull ExpandableTextView tvquanshen, @NonNull ExpandableTextView tvruleoflaw,
      @NonNull ExpandableTextView tvtreatmentdescription, @NonNull ExpandableTextView tvtuning,
      @NonNull ExpandableTextView tvwesternmedicine, @NonNull ExpandableTextView tvzhusu) {
    // The fields are final, so a binding stays tied to the tree it was made from, and a new tree
    // needs a new bind call.
    this.rootView = rootView;
    this.ckAuxiliarycheck = ckAuxiliarycheck;
    this.discomfortDegreeTv = discomfortDegreeTv;
    this.ivnowqiezhen = ivnowqiezhen;
    this.llparent = llparent;
    this.mainAuxiliarycheck = mainAuxiliarycheck;
    this.name = name;
    this.nl = nl;
    this.phone = phone;
    this.tvSex = tvSex;
    this.tvSexShow = tvSexShow;
    this.tvZhenliaodate = tvZhenliaodate;
    this.tvZhenliaotimes = tvZhenliaotimes;
    this.tvallergichistory = tvallergichistory;
    this.tvbreedingbybelt = tvbreedingbybelt;
    this.tvcausesoffabing = tvcausesoffabing;
    this.tvchineseconstitution = tvchineseconstitution;
    this.tvchinesemedicine = tvchinesemedicine;
    this.tvdietaryhabits = tvdietaryhabits;
    this.tvfamilyhistory = tvfamilyhistory;
    this.tvidentification = tvidentification;
    this.tvlastquanshen = tvlastquanshen;
    this.tvname = tvname;
    this.tvnl = tvnl;
    this.tvnondrugtherapy = tvnondrugtherapy;
    this.tvnowbingshi = tvnowbingshi;
    this.tvnowqiezhen = tvnowqiezhen;
    this.tvnowquanshen = tvnowquanshen;
    this.tvpasthistory = tvpasthistory;
    this.tvphone = tvphone;
    this.tvquanshen = tvquanshen;
    this.tvruleoflaw = tvruleoflaw;
    this.tvtreatmentdescription = tvtreatmentdescription;
    this.tvtuning = tvtuning;
    this.tvwesternmedicine = tvwesternmedicine;
    this.tvzhusu = tvzhusu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout reference that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityDiagnosisDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnosisDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, so the view returned
    // and bound is the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_diagnosis_details, parent, false);
    // A null parent with attachToParent true reaches addView on null and throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from this root, so every id must sit inside the inflated layout, not elsewhere
    // in the parent.
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere; it only reads the tree and does not change
   * it.
   */
  @NonNull
  public static ActivityDiagnosisDetailsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view still in "id".
    int id;
    missingId: {
      // Each step writes the id before the lookup, so a failed check breaks out with id naming
      // that exact view; findViewById checks the root and its descendants and returns the first
      // match.
      id = R.id.ck_auxiliarycheck;
      CheckBox ckAuxiliarycheck = rootView.findViewById(id);
      if (ckAuxiliarycheck == null) {
        break missingId;
      }

      id = R.id.discomfort_degree_tv;
      TextView discomfortDegreeTv = rootView.findViewById(id);
      if (discomfortDegreeTv == null) {
        break missingId;
      }

      id = R.id.ivnowqiezhen;
      ImageView ivnowqiezhen = rootView.findViewById(id);
      if (ivnowqiezhen == null) {
        break missingId;
      }

      id = R.id.llparent;
      LinearLayout llparent = rootView.findViewById(id);
      if (llparent == null) {
        break missingId;
      }

      // Example: if the layout lacks main_auxiliarycheck but every earlier id is present, the
      // block exits here with id set to R.id.main_auxiliarycheck, and the later lookups never run
      // even if they would also fail.
      id = R.id.main_auxiliarycheck;
      RecyclerView mainAuxiliarycheck = rootView.findViewById(id);
      if (mainAuxiliarycheck == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nl;
      TextView nl = rootView.findViewById(id);
      if (nl == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_show;
      TextView tvSexShow = rootView.findViewById(id);
      if (tvSexShow == null) {
        break missingId;
      }

      id = R.id.tv_zhenliaodate;
      TextView tvZhenliaodate = rootView.findViewById(id);
      if (tvZhenliaodate == null) {
        break missingId;
      }

      id = R.id.tv_zhenliaotimes;
      TextView tvZhenliaotimes = rootView.findViewById(id);
      if (tvZhenliaotimes == null) {
        break missingId;
      }

      // From here most lookups are ExpandableTextView; a missing id breaks out the same way, while
      // a view that is present but of another type fails at the assignment and never reaches the
      // null check.
      id = R.id.tvallergichistory;
      ExpandableTextView tvallergichistory = rootView.findViewById(id);
      if (tvallergichistory == null) {
        break missingId;
      }

      id = R.id.tvbreedingbybelt;
      ExpandableTextView tvbreedingbybelt = rootView.findViewById(id);
      if (tvbreedingbybelt == null) {
        break missingId;
      }

      id = R.id.tvcausesoffabing;
      ExpandableTextView tvcausesoffabing = rootView.findViewById(id);
      if (tvcausesoffabing == null) {
        break missingId;
      }

      id = R.id.tvchineseconstitution;
      ExpandableTextView tvchineseconstitution = rootView.findViewById(id);
      if (tvchineseconstitution == null) {
        break missingId;
      }

      id = R.id.tvchinesemedicine;
      ExpandableTextView tvchinesemedicine = rootView.findViewById(id);
      if (tvchinesemedicine == null) {
        break missingId;
      }

      id = R.id.tvdietaryhabits;
      ExpandableTextView tvdietaryhabits = rootView.findViewById(id);
      if (tvdietaryhabits == null) {
        break missingId;
      }

      id = R.id.tvfamilyhistory;
      ExpandableTextView tvfamilyhistory = rootView.findViewById(id);
      if (tvfamilyhistory == null) {
        break missingId;
      }

      id = R.id.tvidentification;
      ExpandableTextView tvidentification = rootView.findViewById(id);
      if (tvidentification == null) {
        break missingId;
      }

      id = R.id.tvlastquanshen;
      ExpandableTextView tvlastquanshen = rootView.findViewById(id);
      if (tvlastquanshen == null) {
        break missingId;
      }

      // Plain TextView lookups are mixed in among the expandable ones because the order follows
      // the declared fields, not the view type.
      id = R.id.tvname;
      TextView tvname = rootView.findViewById(id);
      if (tvname == null) {
        break missingId;
      }

      id = R.id.tvnl;
      TextView tvnl = rootView.findViewById(id);
      if (tvnl == null) {
        break missingId;
      }

      id = R.id.tvnondrugtherapy;
      ExpandableTextView tvnondrugtherapy = rootView.findViewById(id);
      if (tvnondrugtherapy == null) {
        break missingId;
      }

      id = R.id.tvnowbingshi;
      ExpandableTextView tvnowbingshi = rootView.findViewById(id);
      if (tvnowbingshi == null) {
        break missingId;
      }

      id = R.id.tvnowqiezhen;
      ExpandableTextView tvnowqiezhen = rootView.findViewById(id);
      if (tvnowqiezhen == null) {
        break missingId;
      }

      id = R.id.tvnowquanshen;
      ExpandableTextView tvnowquanshen = rootView.findViewById(id);
      if (tvnowquanshen == null) {
        break missingId;
      }

      id = R.id.tvpasthistory;
      ExpandableTextView tvpasthistory = rootView.findViewById(id);
      if (tvpasthistory == null) {
        break missingId;
      }

      id = R.id.tvphone;
      TextView tvphone = rootView.findViewById(id);
      if (tvphone == null) {
        break missingId;
      }

      id = R.id.tvquanshen;
      ExpandableTextView tvquanshen = rootView.findViewById(id);
      if (tvquanshen == null) {
        break missingId;
      }

      id = R.id.tvruleoflaw;
      ExpandableTextView tvruleoflaw = rootView.findViewById(id);
      if (tvruleoflaw == null) {
        break missingId;
      }

      id = R.id.tvtreatmentdescription;
      ExpandableTextView tvtreatmentdescription = rootView.findViewById(id);
      if (tvtreatmentdescription == null) {
        break missingId;
      }

      id = R.id.tvtuning;
      ExpandableTextView tvtuning = rootView.findViewById(id);
      if (tvtuning == null) {
        break missingId;
      }

      id = R.id.tvwesternmedicine;
      ExpandableTextView tvwesternmedicine = rootView.findViewById(id);
      if (tvwesternmedicine == null) {
        break missingId;
      }

      // Last lookup; passing it means every field has a non-null view, which is what the @NonNull
      // public fields promise.
      id = R.id.tvzhusu;
      ExpandableTextView tvzhusu = rootView.findViewById(id);
      if (tvzhusu == null) {
        break missingId;
      }

      // Reached only when no check broke out; the null tests do not cover the cast of rootView, so
      // a root that is not a LinearLayout throws ClassCastException here.
      return new ActivityDiagnosisDetailsBinding((LinearLayout) rootView, ckAuxiliarycheck,
          discomfortDegreeTv, ivnowqiezhen, llparent, mainAuxiliarycheck, name, nl, phone, tvSex,
          tvSexShow, tvZhenliaodate, tvZhenliaotimes, tvallergichistory, tvbreedingbybelt,
          tvcausesoffabing, tvchineseconstitution, tvchinesemedicine, tvdietaryhabits,
          tvfamilyhistory, tvidentification, tvlastquanshen, tvname, tvnl, tvnondrugtherapy,
          tvnowbingshi, tvnowqiezhen, tvnowquanshen, tvpasthistory, tvphone, tvquanshen,
          tvruleoflaw, tvtreatmentdescription, tvtuning, tvwesternmedicine, tvzhusu);
    }
    // Runs only after a break; getResourceName gives the id as package:type/name, so for example a
    // missing tvzhusu yields a name ending in id/tvzhusu.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding; concat
    // appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
