/*
 * Binds the item_inviterecord layout, rooted in a RelativeLayout, to a RoundAngleImageView, a
 * LinearLayout and four TextViews. Both inflate overloads build the tree and hand it to bind. bind
 * resolves the six ids in a fixed order and fails fast on the first one missing. The returned
 * holder's getRoot gives the RelativeLayout that the item's views live under.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;
import com.yx.tongjun.widgets.imageView.RoundAngleImageView;

public final class ItemInviterecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's RoundAngleImageView, so the view with id iv_img must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView ivImg;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final TextView tvInvitetime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvZhicheng;

  private ItemInviterecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView ivImg, @NonNull LinearLayout llMsg,
      @NonNull TextView tvInvitetime, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvZhicheng) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llMsg = llMsg;
    this.tvInvitetime = tvInvitetime;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvZhicheng = tvZhicheng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviterecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviterecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while not attaching yields layout params suited to it. The
    // manual addView below keeps inflate's return value as the item root, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_inviterecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviterecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the whole subtree under rootView. The order here decides which id is
      // named when more than one view is absent.
      id = R.id.iv_img;
      RoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.tv_invitetime;
      TextView tvInvitetime = rootView.findViewById(id);
      if (tvInvitetime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_zhicheng;
      TextView tvZhicheng = rootView.findViewById(id);
      if (tvZhicheng == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass. Binding a view of another root
      // type throws ClassCastException after the six lookups.
      return new ItemInviterecordBinding((RelativeLayout) rootView, ivImg, llMsg, tvInvitetime,
          tvName, tvState, tvZhicheng);
    }
    // For example, if iv_img, ll_msg and tv_invitetime are found but tv_name is not, id holds
    // R.id.tv_name at the break, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
