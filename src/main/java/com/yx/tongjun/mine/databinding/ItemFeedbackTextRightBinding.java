/*
 * Binds the item_feedback_text_right layout, whose root is a LinearLayout, to seven typed
 * children: an ImageView, a CircleImageView, two LinearLayouts and three TextViews. It has the
 * same shape as the left-hand feedback binding, except that it requires ll_right_time where the
 * other requires ll_left_time. Each inflate call ends in bind. bind either returns a holder with
 * all seven views set or throws, naming the first id it could not find.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeedbackTextRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Typed as CircleImageView, so the view with id iv_userhead must be of that class. Any other
   * view class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUserhead;

  @NonNull
  public final LinearLayout llRightTime;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvChatcontent;

  @NonNull
  public final TextView tvSendtime;

  @NonNull
  public final TextView tvShare;

  private ItemFeedbackTextRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull CircleImageView ivUserhead, @NonNull LinearLayout llRightTime,
      @NonNull LinearLayout llShare, @NonNull TextView tvChatcontent, @NonNull TextView tvSendtime,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivUserhead = ivUserhead;
    this.llRightTime = llRightTime;
    this.llShare = llShare;
    this.tvChatcontent = tvChatcontent;
    this.tvSendtime = tvSendtime;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to turn them into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps layout params that fit the parent.
    // Attaching separately means the returned binding always wraps the item root itself.
    View root = inflater.inflate(R.layout.item_feedback_text_right, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call, so callers that attach must
      // pass a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackTextRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      CircleImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      // Because this layout uses ll_right_time rather than ll_left_time, binding a left-hand item
      // view with this class stops here and throws.
      id = R.id.ll_right_time;
      LinearLayout llRightTime = rootView.findViewById(id);
      if (llRightTime == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.tv_sendtime;
      TextView tvSendtime = rootView.findViewById(id);
      if (tvSendtime == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of any other type throws
      // ClassCastException even when every lookup succeeded.
      return new ItemFeedbackTextRightBinding((LinearLayout) rootView, ivImg, ivUserhead,
          llRightTime, llShare, tvChatcontent, tvSendtime, tvShare);
    }
    // For example, when every view up to ll_share is found but tv_chatcontent is missing, id is
    // R.id.tv_chatcontent and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
