/*
 * Wraps the activity_visit_information layout, holding one grid view and 28 TextViews as typed
 * fields so callers can read and set them without repeated lookups. Both inflate overloads end in
 * bind, which looks up every view in a fixed order and breaks out at the first id that is absent,
 * throwing with its name. Otherwise bind casts the root to LinearLayout and passes all 29 views to
 * the private constructor. Each field is final, so a binding keeps the views it was built with.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.MyGridView;

public final class ActivityVisitInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * five, four, one, seve, six, three and two are single TextViews whose ids match their names;
   * they are declared in alphabetical order of those names, not numeric order.
   */
  @NonNull
  public final TextView five;

  @NonNull
  public final TextView four;

  /**
   * Declared as MyGridView, so the view with id grid must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyGridView grid;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView seve;

  @NonNull
  public final TextView six;

  @NonNull
  public final TextView three;

  /**
   * tv11 through tv73 are 21 TextViews with ids tv_11 to tv_73: first digit 1 to 7, second digit 1
   * to 3, giving seven groups of three.
   */
  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv41;

  @NonNull
  public final TextView tv42;

  @NonNull
  public final TextView tv43;

  @NonNull
  public final TextView tv51;

  @NonNull
  public final TextView tv52;

  @NonNull
  public final TextView tv53;

  @NonNull
  public final TextView tv61;

  @NonNull
  public final TextView tv62;

  @NonNull
  public final TextView tv63;

  @NonNull
  public final TextView tv71;

  @NonNull
  public final TextView tv72;

  @NonNull
  public final TextView tv73;

  @NonNull
  public final TextView two;

  /**
   * All 28 TextView parameters share a type, so this order, the field assignments and the call in
   * bind must line up one for one; swapping two names compiles and silently binds the wrong views.
   */
  private ActivityVisitInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView five,
      @NonNull TextView four, @NonNull MyGridView grid, @NonNull TextView one,
      @NonNull TextView seve, @NonNull TextView six, @NonNull TextView three, @NonNull TextView tv11,
      @NonNull TextView tv12, @NonNull TextView tv13, @NonNull TextView tv21,
      @NonNull TextView tv22, @NonNull TextView tv23, @NonNull TextView tv31,
      @NonNull TextView tv32, @NonNull TextView tv33, @NonNull TextView tv41,
      @NonNull TextView tv42, @NonNull TextView tv43, @NonNull TextView tv51,
      @NonNull TextView tv52, @NonNull TextView tv53, @NonNull TextView tv61,
      @NonNull TextView tv62, @NonNull TextView tv63, @NonNull TextView tv71,
      @NonNull TextView tv72, @NonNull TextView tv73, @NonNull TextView two) {
    this.rootView = rootView;
    this.five = five;
    this.four = four;
    this.grid = grid;
    this.one = one;
    this.seve = seve;
    this.six = six;
    this.three = three;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tv33 = tv33;
    this.tv41 = tv41;
    this.tv42 = tv42;
    this.tv43 = tv43;
    this.tv51 = tv51;
    this.tv52 = tv52;
    this.tv53 = tv53;
    this.tv61 = tv61;
    this.tv62 = tv62;
    this.tv63 = tv63;
    this.tv71 = tv71;
    this.tv72 = tv72;
    this.tv73 = tv73;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_visit_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the same order as the fields, so when several views are absent the first in
    // this order is reported; for example, with one and two both missing, one is the fourth lookup
    // and two the last, so the message names one.
    missingId: {
      id = R.id.five;
      TextView five = rootView.findViewById(id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      TextView four = rootView.findViewById(id);
      if (four == null) {
        break missingId;
      }

      id = R.id.grid;
      MyGridView grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.seve;
      TextView seve = rootView.findViewById(id);
      if (seve == null) {
        break missingId;
      }

      id = R.id.six;
      TextView six = rootView.findViewById(id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      // From here the 21 numbered TextViews are checked group by group: tv_11, tv_12 and tv_13,
      // then tv_21, and so on up to tv_73.
      id = R.id.tv_11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_12;
      TextView tv12 = rootView.findViewById(id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_13;
      TextView tv13 = rootView.findViewById(id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv_21;
      TextView tv21 = rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_22;
      TextView tv22 = rootView.findViewById(id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv_23;
      TextView tv23 = rootView.findViewById(id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv_31;
      TextView tv31 = rootView.findViewById(id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv_32;
      TextView tv32 = rootView.findViewById(id);
      if (tv32 == null) {
        break missingId;
      }

      id = R.id.tv_33;
      TextView tv33 = rootView.findViewById(id);
      if (tv33 == null) {
        break missingId;
      }

      id = R.id.tv_41;
      TextView tv41 = rootView.findViewById(id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tv_42;
      TextView tv42 = rootView.findViewById(id);
      if (tv42 == null) {
        break missingId;
      }

      id = R.id.tv_43;
      TextView tv43 = rootView.findViewById(id);
      if (tv43 == null) {
        break missingId;
      }

      id = R.id.tv_51;
      TextView tv51 = rootView.findViewById(id);
      if (tv51 == null) {
        break missingId;
      }

      id = R.id.tv_52;
      TextView tv52 = rootView.findViewById(id);
      if (tv52 == null) {
        break missingId;
      }

      id = R.id.tv_53;
      TextView tv53 = rootView.findViewById(id);
      if (tv53 == null) {
        break missingId;
      }

      id = R.id.tv_61;
      TextView tv61 = rootView.findViewById(id);
      if (tv61 == null) {
        break missingId;
      }

      id = R.id.tv_62;
      TextView tv62 = rootView.findViewById(id);
      if (tv62 == null) {
        break missingId;
      }

      id = R.id.tv_63;
      TextView tv63 = rootView.findViewById(id);
      if (tv63 == null) {
        break missingId;
      }

      id = R.id.tv_71;
      TextView tv71 = rootView.findViewById(id);
      if (tv71 == null) {
        break missingId;
      }

      id = R.id.tv_72;
      TextView tv72 = rootView.findViewById(id);
      if (tv72 == null) {
        break missingId;
      }

      id = R.id.tv_73;
      TextView tv73 = rootView.findViewById(id);
      if (tv73 == null) {
        break missingId;
      }

      // two sorts after the tv names, so it is checked last even though the other number-word
      // views came first.
      id = R.id.two;
      TextView two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityVisitInformationBinding((LinearLayout) rootView, five, four, grid, one,
          seve, six, three, tv11, tv12, tv13, tv21, tv22, tv23, tv31, tv32, tv33, tv41, tv42, tv43,
          tv51, tv52, tv53, tv61, tv62, tv63, tv71, tv72, tv73, two);
    }
    // id still holds the value set just before the failed lookup, so this names exactly the view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
