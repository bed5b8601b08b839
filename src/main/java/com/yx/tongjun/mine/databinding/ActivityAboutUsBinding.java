/*
 * Binds the activity_about_us layout: it inflates a view tree or takes an existing one, looks up
 * four required child views by ID and keeps them as public final fields next to the root
 * LinearLayout. Both inflate overloads end in bind, which either builds the binding or throws
 * NullPointerException naming the first ID it could not find.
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

import com.google.android.flexbox.FlexboxLayout;
import com.yx.tongjun.mine.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsIntroduction;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final FlexboxLayout customerService;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutUsIntroduction, @NonNull TextView companyName,
      @NonNull FlexboxLayout customerService, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.aboutUsIntroduction = aboutUsIntroduction;
    this.companyName = companyName;
    this.customerService = customerService;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so the returned view is always the layout root;
    // attaching happens through addView below, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup break out while id still holds the ID that was not
    // found, so a single throw site can report it.
    missingId: {
      id = R.id.about_us_Introduction;
      TextView aboutUsIntroduction = rootView.findViewById(id);
      if (aboutUsIntroduction == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.customer_service;
      FlexboxLayout customerService = rootView.findViewById(id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsIntroduction, companyName,
          customerService, tvVersion);
    }
    // Reached only through a break, and it turns the numeric id into its full resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
