/*
 * Gives typed access to the activity_qucik_prescription layout under a RelativeLayout root. The
 * layout holds two RecyclerViews, a MaterialButton, several TextViews, a bottom LinearLayout and
 * View, and an included toolbar wrapped in a ToolbarCommonTitleBinding. inflate builds the tree
 * and optionally adds it to a parent, then calls bind. bind resolves the eleven ids in a fixed
 * sequence and wraps the toolbar as soon as it is found. It constructs the object only when
 * nothing is missing. A missing id produces a NullPointerException carrying that id's resource
 * name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.base.R;

public final class ActivityQucikPrescriptionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomBox;

    /**
     * Typed as plain View, so whatever widget carries the bottomView id is accepted.
     */
    @NonNull
    public final View bottomView;

    /**
     * A nested binding rather than a view; the toolbar's inner views are reached through this
     * object.
     */
    @NonNull
    public final ToolbarCommonTitleBinding includeToolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView searchRecyclerView;

    @NonNull
    public final MaterialButton submit;

    @NonNull
    public final TextView tvClipboard2Text;

    @NonNull
    public final TextView tvPhoto2Text;

    @NonNull
    public final TextView tvTips1;

    @NonNull
    public final TextView tvTips2;

    @NonNull
    public final TextView tvVoice2Text;

    private ActivityQucikPrescriptionBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomBox, @NonNull View bottomView,
            @NonNull ToolbarCommonTitleBinding includeToolbar, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView searchRecyclerView, @NonNull MaterialButton submit,
            @NonNull TextView tvClipboard2Text, @NonNull TextView tvPhoto2Text,
            @NonNull TextView tvTips1, @NonNull TextView tvTips2, @NonNull TextView tvVoice2Text) {
        this.rootView = rootView;
        this.bottomBox = bottomBox;
        this.bottomView = bottomView;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
        this.searchRecyclerView = searchRecyclerView;
        this.submit = submit;
        this.tvClipboard2Text = tvClipboard2Text;
        this.tvPhoto2Text = tvPhoto2Text;
        this.tvTips1 = tvTips1;
        this.tvTips2 = tvTips2;
        this.tvVoice2Text = tvVoice2Text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQucikPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent for layout params, and the caller must add getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQucikPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated root. With true, the inflater would hand
        // back the parent, which bind could not cast.
        View root = inflater.inflate(R.layout.activity_qucik_prescription, parent, false);
        // attachToParent set with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQucikPrescriptionBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bottom_box;
            // findViewById walks rootView and its descendants, and each result is cast to the type
            // on the left. A class mismatch throws ClassCastException instead of breaking out.
            LinearLayout bottomBox = rootView.findViewById(id);
            if (bottomBox == null) {
                break missingId;
            }

            id = R.id.bottomView;
            View bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.includeToolbar;
            View includeToolbar = rootView.findViewById(id);
            if (includeToolbar == null) {
                break missingId;
            }
            // Runs third in the sequence. An exception from ToolbarCommonTitleBinding.bind
            // propagates before the remaining eight ids are ever checked.
            ToolbarCommonTitleBinding binding_includeToolbar = ToolbarCommonTitleBinding.bind(includeToolbar);

            // Uses R.id.recycler_view, while the second list uses R.id.search_recyclerView. Each
            // field maps to its own id name.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_recyclerView;
            RecyclerView searchRecyclerView = rootView.findViewById(id);
            if (searchRecyclerView == null) {
                break missingId;
            }

            id = R.id.submit;
            MaterialButton submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.tv_clipboard_2_text;
            TextView tvClipboard2Text = rootView.findViewById(id);
            if (tvClipboard2Text == null) {
                break missingId;
            }

            id = R.id.tv_photo_2_text;
            TextView tvPhoto2Text = rootView.findViewById(id);
            if (tvPhoto2Text == null) {
                break missingId;
            }

            // The remaining lookups keep the same pattern. If several are missing, only the
            // earliest in this order is reported.
            id = R.id.tv_tips1;
            TextView tvTips1 = rootView.findViewById(id);
            if (tvTips1 == null) {
                break missingId;
            }

            id = R.id.tv_tips2;
            TextView tvTips2 = rootView.findViewById(id);
            if (tvTips2 == null) {
                break missingId;
            }

            id = R.id.tv_voice_2_text;
            TextView tvVoice2Text = rootView.findViewById(id);
            if (tvVoice2Text == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root must be a RelativeLayout, or the
            // cast throws ClassCastException.
            return new ActivityQucikPrescriptionBinding((RelativeLayout) rootView, bottomBox,
                    bottomView, binding_includeToolbar, recyclerView, searchRecyclerView, submit,
                    tvClipboard2Text, tvPhoto2Text, tvTips1, tvTips2, tvVoice2Text);
        }
        // Reached only by a break, with id set to the first missing view's id. getResourceName
        // throws Resources.NotFoundException for an id unknown to the app's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
