/*
 * Binds the activity_perfer_details layout: a LinearLayout root holding an image, a sliding tab
 * strip and a ViewPager. inflate builds the tree, optionally attaches it, and passes the root to
 * bind, which resolves the three children by ID and builds the binding, throwing with the resource
 * name of the first ID that is absent.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.yx.tongjun.mine.R;

public final class ActivityPerferDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPerferlogo;

  /**
   * Type comes from the flyco tab layout library, so the layout must use that class under this ID
   * or the lookup cast fails.
   */
  @NonNull
  public final SlidingTabLayout mTablayout;

  @NonNull
  public final ViewPager mViewpager;

  private ActivityPerferDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPerferlogo, @NonNull SlidingTabLayout mTablayout,
      @NonNull ViewPager mViewpager) {
    this.rootView = rootView;
    this.ivPerferlogo = ivPerferlogo;
    this.mTablayout = mTablayout;
    this.mViewpager = mViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attachment happens just below so the returned root is
    // the layout itself.
    View root = inflater.inflate(R.layout.activity_perfer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerferDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.iv_perferlogo;
      ImageView ivPerferlogo = rootView.findViewById(id);
      if (ivPerferlogo == null) {
        break missingId;
      }

      id = R.id.mTablayout;
      SlidingTabLayout mTablayout = rootView.findViewById(id);
      if (mTablayout == null) {
        break missingId;
      }

      id = R.id.mViewpager;
      ViewPager mViewpager = rootView.findViewById(id);
      if (mViewpager == null) {
        break missingId;
      }

      // Cast after all three lookups succeed; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityPerferDetailsBinding((LinearLayout) rootView, ivPerferlogo, mTablayout,
          mViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
