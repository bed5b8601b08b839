/*
 * Gives typed access to the item_message layout: a RelativeLayout root, three TextViews and one
 * LinearLayout child. Instances come from inflate, which inflates and then binds, or from bind on
 * an existing view. Both paths reject the view tree if any of the four children is absent.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView messageTitle;

  /**
   * This child is a LinearLayout, while the root returned by getRoot is a RelativeLayout, so the
   * two are always different views.
   */
  @NonNull
  public final LinearLayout rlparent;

  private ItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView messageContent,
      @NonNull TextView messageDate, @NonNull TextView messageTitle,
      @NonNull LinearLayout rlparent) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageDate = messageDate;
    this.messageTitle = messageTitle;
    this.rlparent = rlparent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Checks message_content, message_date, message_title and rlparent in that order, and id
      // names whichever lookup failed first.
      id = R.id.message_content;
      TextView messageContent = rootView.findViewById(id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_date;
      TextView messageDate = rootView.findViewById(id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.rlparent;
      LinearLayout rlparent = rootView.findViewById(id);
      if (rlparent == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // even though all four children were found.
      return new ItemMessageBinding((RelativeLayout) rootView, messageContent, messageDate,
          messageTitle, rlparent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
