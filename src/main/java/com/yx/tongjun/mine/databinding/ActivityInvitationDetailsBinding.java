/*
 * Binds the activity_invitation_details layout to seven typed fields under a LinearLayout root.
 * They include a SmartRefreshLayout from the smartrefresh library, a RecyclerView, and the
 * start/end time rows with their TextViews. Either inflate overload produces a detached tree,
 * optionally adds it to a parent, and passes it to bind. bind resolves every id in order and
 * builds the binding only when none is null.
 */
package com.yx.tongjun.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.tongjun.mine.R;

public final class ActivityInvitationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout endtime;

  @NonNull
  public final LinearLayout lnList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout starttime;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvStarttime;

  @NonNull
  public final RecyclerView xRecleview;

  private ActivityInvitationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout endtime, @NonNull LinearLayout lnList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout starttime,
      @NonNull TextView tvEndtime, @NonNull TextView tvStarttime, @NonNull RecyclerView xRecleview) {
    this.rootView = rootView;
    this.endtime = endtime;
    this.lnList = lnList;
    this.refreshLayout = refreshLayout;
    this.starttime = starttime;
    this.tvEndtime = tvEndtime;
    this.tvStarttime = tvStarttime;
    this.xRecleview = xRecleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root rather than the parent; a null parent
    // with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_invitation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.endtime;
      LinearLayout endtime = rootView.findViewById(id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.ln_list;
      LinearLayout lnList = rootView.findViewById(id);
      if (lnList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The assignment casts to SmartRefreshLayout, so a view with this id of another class throws
      // ClassCastException rather than being reported as absent.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.starttime;
      LinearLayout starttime = rootView.findViewById(id);
      if (starttime == null) {
        break missingId;
      }

      id = R.id.tv_endtime;
      TextView tvEndtime = rootView.findViewById(id);
      if (tvEndtime == null) {
        break missingId;
      }

      id = R.id.tv_starttime;
      TextView tvStarttime = rootView.findViewById(id);
      if (tvStarttime == null) {
        break missingId;
      }

      id = R.id.xRecleview;
      RecyclerView xRecleview = rootView.findViewById(id);
      if (xRecleview == null) {
        break missingId;
      }

      // Assumes the root element is a LinearLayout; otherwise the cast throws ClassCastException.
      return new ActivityInvitationDetailsBinding((LinearLayout) rootView, endtime, lnList,
          refreshLayout, starttime, tvEndtime, tvStarttime, xRecleview);
    }
    // id is the first lookup that returned null; if endtime is present but starttime is not, the
    // message names starttime, and none of the later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
