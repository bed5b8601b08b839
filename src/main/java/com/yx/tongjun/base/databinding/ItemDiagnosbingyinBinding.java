/*
 * Holds the CheckBox, EditText and TextView of the item_diagnosbingyin layout, whose root is a
 * LinearLayout. inflate creates the layout and hands it to bind. bind finds each child by id,
 * fails with the first missing id, and otherwise builds the holder through the private
 * constructor.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ItemDiagnosbingyinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbbox;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvName;

  private ItemDiagnosbingyinBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbbox,
      @NonNull EditText etContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbbox = cbbox;
    this.etContent = etContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiagnosbingyinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiagnosbingyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_diagnosbingyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiagnosbingyinBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.cbbox;
      CheckBox cbbox = rootView.findViewById(id);
      if (cbbox == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a missing child is reported before
      // a wrong root type is noticed.
      return new ItemDiagnosbingyinBinding((LinearLayout) rootView, cbbox, etContent, tvName);
    }
    // The message gives the full resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
