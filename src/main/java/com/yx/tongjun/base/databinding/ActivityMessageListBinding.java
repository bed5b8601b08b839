/*
 * Binds the message list layout: inflate builds the view tree and hands its root to bind, which
 * looks up the RecyclerView and the SmartRefreshLayout by ID and stores them with the root. A
 * failed lookup throws a NullPointerException naming the missing ID, so a returned binding never
 * holds null fields.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.tongjun.base.R;

public final class ActivityMessageListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mainRecycle;

    /**
     * Refers to the same object as rootView, not to a child view, so changes through either
     * reference affect the whole layout.
     */
    @NonNull
    public final LinearLayout message;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivityMessageListBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView mainRecycle,
            @NonNull LinearLayout message,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.mainRecycle = mainRecycle;
        this.message = message;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.main_recycle;
            RecyclerView mainRecycle = rootView.findViewById(id);
            if (mainRecycle == null) {
                break missingId;
            }

            // No lookup is made for this field: the root itself is cast and reused, so it needs no
            // null check and cannot trigger the missing-ID path.
            LinearLayout message = (LinearLayout) rootView;

            // If this lookup fails, id has already been overwritten with R.id.refreshLayout, so
            // the message names the refresh layout rather than the recycler.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new ActivityMessageListBinding((LinearLayout) rootView, mainRecycle, message,
                    refreshLayout);
        }
        // Reached only by a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
