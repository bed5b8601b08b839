/*
 * Holds direct references to the five child views of the honor item layout under a RelativeLayout
 * root, so callers can read and fill them without repeated lookups. Either inflate overload builds
 * the layout and hands the new root to bind. bind finds each required child by id and passes them
 * all to the private constructor. The fields never change after that, and each one is non-null
 * because bind throws instead of returning a partial binding.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.MyRatingBar;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;

public final class ItemMyHonorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myHonorContent;

  @NonNull
  public final TextView myHonorDate;

  @NonNull
  public final RoundAngleImageView myHonorImage;

  @NonNull
  public final TextView myHonorName;

  @NonNull
  public final MyRatingBar myHonorRatingBar;

  private ItemMyHonorBinding(@NonNull RelativeLayout rootView, @NonNull TextView myHonorContent,
      @NonNull TextView myHonorDate, @NonNull RoundAngleImageView myHonorImage,
      @NonNull TextView myHonorName, @NonNull MyRatingBar myHonorRatingBar) {
    this.rootView = rootView;
    this.myHonorContent = myHonorContent;
    this.myHonorDate = myHonorDate;
    this.myHonorImage = myHonorImage;
    this.myHonorName = myHonorName;
    this.myHonorRatingBar = myHonorRatingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then adds the root by hand when attachToParent is true, so
   * parent still supplies layout parameters. attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ItemMyHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyHonorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in a fixed order and the first absent id ends the block, so the
    // exception names only that id even when several are missing. A view found under an id but of
    // another class fails with ClassCastException at the assignment.
    missingId: {
      id = R.id.my_honor_content;
      TextView myHonorContent = rootView.findViewById(id);
      if (myHonorContent == null) {
        break missingId;
      }

      id = R.id.my_honor_date;
      TextView myHonorDate = rootView.findViewById(id);
      if (myHonorDate == null) {
        break missingId;
      }

      id = R.id.my_honor_image;
      RoundAngleImageView myHonorImage = rootView.findViewById(id);
      if (myHonorImage == null) {
        break missingId;
      }

      id = R.id.my_honor_name;
      TextView myHonorName = rootView.findViewById(id);
      if (myHonorName == null) {
        break missingId;
      }

      id = R.id.my_honor_RatingBar;
      MyRatingBar myHonorRatingBar = rootView.findViewById(id);
      if (myHonorRatingBar == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, otherwise this cast throws.
      return new ItemMyHonorBinding((RelativeLayout) rootView, myHonorContent, myHonorDate,
          myHonorImage, myHonorName, myHonorRatingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
