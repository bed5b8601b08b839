/*
 * Holds typed references to every view the activity_my_honor layout needs: text labels, score
 * rows, a MyRatingBar, six RadioButtons, a FlowRadioGroupnew, a SmartRefreshLayout and a
 * RecyclerView. Construction always goes through bind, reached directly or from inflate, which
 * resolves the seventeen views in a fixed order. The binding is built only when each view exists.
 * If any lookup returns null, bind stops at that view and throws with its resource name, so a
 * partly filled binding is never returned. The fields are final and set once in the private
 * constructor, so a binding stays tied to the tree it was built from.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.FlowRadioGroupnew;
import com.yx.tongjun.widgets.MyRatingBar;

public final class ActivityMyHonorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doctorTechnology;

  @NonNull
  public final LinearLayout doctorTechnologyScore;

  @NonNull
  public final TextView evaluationRecords;

  @NonNull
  public final LinearLayout myHonorTitle;

  /**
   * Each of the six RadioButtons is resolved by its own id, so each one is reachable without going
   * through rgGroup.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbBad;

  @NonNull
  public final RadioButton rbGood;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbVery;

  @NonNull
  public final RadioButton rbVerygood;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FlowRadioGroupnew rgGroup;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView serviceAttitude;

  @NonNull
  public final LinearLayout serviceAttitudeScore;

  @NonNull
  public final MyRatingBar totalScore;

  @NonNull
  public final RecyclerView xRecleview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityMyHonorBinding(@NonNull LinearLayout rootView, @NonNull TextView doctorTechnology,
      @NonNull LinearLayout doctorTechnologyScore, @NonNull TextView evaluationRecords,
      @NonNull LinearLayout myHonorTitle, @NonNull RadioButton rbAll, @NonNull RadioButton rbBad,
      @NonNull RadioButton rbGood, @NonNull RadioButton rbNormal, @NonNull RadioButton rbVery,
      @NonNull RadioButton rbVerygood, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FlowRadioGroupnew rgGroup, @NonNull TextView score,
      @NonNull TextView serviceAttitude, @NonNull LinearLayout serviceAttitudeScore,
      @NonNull MyRatingBar totalScore, @NonNull RecyclerView xRecleview) {
    this.rootView = rootView;
    this.doctorTechnology = doctorTechnology;
    this.doctorTechnologyScore = doctorTechnologyScore;
    this.evaluationRecords = evaluationRecords;
    this.myHonorTitle = myHonorTitle;
    this.rbAll = rbAll;
    this.rbBad = rbBad;
    this.rbGood = rbGood;
    this.rbNormal = rbNormal;
    this.rbVery = rbVery;
    this.rbVerygood = rbVerygood;
    this.refreshLayout = refreshLayout;
    this.rgGroup = rgGroup;
    this.score = score;
    this.serviceAttitude = serviceAttitude;
    this.serviceAttitudeScore = serviceAttitudeScore;
    this.totalScore = totalScore;
    this.xRecleview = xRecleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHonorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, which bind expects. Attaching happens by hand
    // on the next line, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHonorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before findViewById and breaks to this label on null, which skips
    // the constructor call and leaves id at the failing view. For example, if rb_good is absent,
    // rb_all and rb_bad resolve and the next lookup breaks. The error then names rb_good, and
    // later views such as refreshLayout are never searched.
    missingId: {
      id = R.id.doctor_technology;
      TextView doctorTechnology = rootView.findViewById(id);
      if (doctorTechnology == null) {
        break missingId;
      }

      id = R.id.doctor_technology_score;
      LinearLayout doctorTechnologyScore = rootView.findViewById(id);
      if (doctorTechnologyScore == null) {
        break missingId;
      }

      id = R.id.evaluation_records;
      TextView evaluationRecords = rootView.findViewById(id);
      if (evaluationRecords == null) {
        break missingId;
      }

      id = R.id.my_honor_title;
      LinearLayout myHonorTitle = rootView.findViewById(id);
      if (myHonorTitle == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_bad;
      RadioButton rbBad = rootView.findViewById(id);
      if (rbBad == null) {
        break missingId;
      }

      id = R.id.rb_good;
      RadioButton rbGood = rootView.findViewById(id);
      if (rbGood == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = rootView.findViewById(id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rb_very;
      RadioButton rbVery = rootView.findViewById(id);
      if (rbVery == null) {
        break missingId;
      }

      id = R.id.rb_verygood;
      RadioButton rbVerygood = rootView.findViewById(id);
      if (rbVerygood == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_group;
      // The assignment to FlowRadioGroupnew relies on the view at rg_group being that type;
      // otherwise a ClassCastException is thrown here, not a missing-view error.
      FlowRadioGroupnew rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.service_attitude;
      TextView serviceAttitude = rootView.findViewById(id);
      if (serviceAttitude == null) {
        break missingId;
      }

      id = R.id.service_attitude_score;
      LinearLayout serviceAttitudeScore = rootView.findViewById(id);
      if (serviceAttitudeScore == null) {
        break missingId;
      }

      id = R.id.total_score;
      MyRatingBar totalScore = rootView.findViewById(id);
      if (totalScore == null) {
        break missingId;
      }

      id = R.id.xRecleview;
      RecyclerView xRecleview = rootView.findViewById(id);
      if (xRecleview == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout, matching getRoot's return
      // type.
      return new ActivityMyHonorBinding((LinearLayout) rootView, doctorTechnology,
          doctorTechnologyScore, evaluationRecords, myHonorTitle, rbAll, rbBad, rbGood, rbNormal,
          rbVery, rbVerygood, refreshLayout, rgGroup, score, serviceAttitude, serviceAttitudeScore,
          totalScore, xRecleview);
    }
    // Reached only through a break, so id is always the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate needs no throws clause, and the failure
    // surfaces at creation time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
