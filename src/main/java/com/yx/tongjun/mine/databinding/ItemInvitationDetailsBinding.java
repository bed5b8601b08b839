/*
 * Binds the item_invitation_details layout, a LinearLayout root holding five TextViews, to one
 * final field per TextView. inflate builds the tree with or without a parent and passes it to
 * bind. bind looks up createtime, name, rewardStr, statuName and typeName in that order, and
 * throws at the first one that is missing. Otherwise it returns a holder whose fields and root
 * never change.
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

public final class ItemInvitationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createtime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rewardStr;

  @NonNull
  public final TextView statuName;

  @NonNull
  public final TextView typeName;

  private ItemInvitationDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView createtime,
      @NonNull TextView name, @NonNull TextView rewardStr, @NonNull TextView statuName,
      @NonNull TextView typeName) {
    this.rootView = rootView;
    this.createtime = createtime;
    this.name = name;
    this.rewardStr = rewardStr;
    this.statuName = statuName;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params. The attach step is done by hand so
    // the return value stays the item root, and a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_invitation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in declaration order, so when several views are absent the earliest of
      // them in this list is the one reported.
      id = R.id.createtime;
      TextView createtime = rootView.findViewById(id);
      if (createtime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rewardStr;
      TextView rewardStr = rootView.findViewById(id);
      if (rewardStr == null) {
        break missingId;
      }

      id = R.id.statuName;
      TextView statuName = rootView.findViewById(id);
      if (statuName == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout root has that type. Any other root throws
      // ClassCastException at this point.
      return new ItemInvitationDetailsBinding((LinearLayout) rootView, createtime, name,
          rewardStr, statuName, typeName);
    }
    // For example, when createtime and name resolve but rewardStr does not, id still holds
    // R.id.rewardStr, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
