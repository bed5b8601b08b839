/*
 * Wraps the activity_setting layout so callers reach its views through typed fields instead of
 * repeated findViewById calls. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated root to bind. Both paths end in bind, which looks up every
 * required view in a fixed order, stops at the first one that is absent and throws with that id's
 * resource name, and otherwise builds the instance through the private constructor. The root must
 * be a LinearLayout, since bind casts it. All fields are final and set once, so the binding holds
 * the views found at bind time.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.mine.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttExit;

  @NonNull
  public final CardView cvDevMode;

  /**
   * The included toolbar is held as its own binding rather than as a plain View, so its children
   * are reached through includeToolbar.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout llAboutus;

  @NonNull
  public final LinearLayout llAggrement;

  @NonNull
  public final LinearLayout llDbReset;

  @NonNull
  public final LinearLayout llEditpass;

  @NonNull
  public final LinearLayout llFankui;

  @NonNull
  public final LinearLayout llPersontitle;

  @NonNull
  public final LinearLayout llRules;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llUserCancel;

  /**
   * The LinearLayout parameters all share one type, so the argument order in bind must match this
   * list exactly; a swapped pair still compiles but points fields at the wrong views.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttExit,
      @NonNull CardView cvDevMode, @NonNull ToolbarBinding includeToolbar,
      @NonNull LinearLayout llAboutus, @NonNull LinearLayout llAggrement,
      @NonNull LinearLayout llDbReset, @NonNull LinearLayout llEditpass,
      @NonNull LinearLayout llFankui, @NonNull LinearLayout llPersontitle,
      @NonNull LinearLayout llRules, @NonNull LinearLayout llSign,
      @NonNull LinearLayout llUserCancel) {
    this.rootView = rootView;
    this.buttExit = buttExit;
    this.cvDevMode = cvDevMode;
    this.includeToolbar = includeToolbar;
    this.llAboutus = llAboutus;
    this.llAggrement = llAggrement;
    this.llDbReset = llDbReset;
    this.llEditpass = llEditpass;
    this.llFankui = llFankui;
    this.llPersontitle = llPersontitle;
    this.llRules = llRules;
    this.llSign = llSign;
    this.llUserCancel = llUserCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done separately below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.butt_exit;
      MaterialButton buttExit = rootView.findViewById(id);
      if (buttExit == null) {
        break missingId;
      }

      id = R.id.cv_dev_mode;
      CardView cvDevMode = rootView.findViewById(id);
      if (cvDevMode == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested binding is built only after the include's root is found, so a missing include
      // is reported here under its own id.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      // Checks continue in field order; for example, if butt_exit, cv_dev_mode and includeToolbar
      // are found but ll_aboutus is not, id still holds R.id.ll_aboutus at the break and the
      // message names that view.
      id = R.id.ll_aboutus;
      LinearLayout llAboutus = rootView.findViewById(id);
      if (llAboutus == null) {
        break missingId;
      }

      id = R.id.ll_aggrement;
      LinearLayout llAggrement = rootView.findViewById(id);
      if (llAggrement == null) {
        break missingId;
      }

      id = R.id.llDbReset;
      LinearLayout llDbReset = rootView.findViewById(id);
      if (llDbReset == null) {
        break missingId;
      }

      id = R.id.ll_editpass;
      LinearLayout llEditpass = rootView.findViewById(id);
      if (llEditpass == null) {
        break missingId;
      }

      id = R.id.ll_fankui;
      LinearLayout llFankui = rootView.findViewById(id);
      if (llFankui == null) {
        break missingId;
      }

      id = R.id.ll_persontitle;
      LinearLayout llPersontitle = rootView.findViewById(id);
      if (llPersontitle == null) {
        break missingId;
      }

      id = R.id.ll_rules;
      LinearLayout llRules = rootView.findViewById(id);
      if (llRules == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_userCancel;
      LinearLayout llUserCancel = rootView.findViewById(id);
      if (llUserCancel == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, buttExit, cvDevMode,
          binding_includeToolbar, llAboutus, llAggrement, llDbReset, llEditpass, llFankui,
          llPersontitle, llRules, llSign, llUserCancel);
    }
    // Reached only through a break, so id is the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
