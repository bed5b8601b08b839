/*
 * Binds the three text views of the message detail layout: inflate builds the layout and passes
 * its root to bind, which finds the content, date and title views by ID and wraps them with the
 * root. A missing ID stops binding with a NullPointerException that names it, so each field of a
 * returned instance is non-null.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;

public final class ActivityMessageDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageDetailContent;

    @NonNull
    public final TextView messageDetailDate;

    @NonNull
    public final TextView messageDetailTitle;

    private ActivityMessageDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView messageDetailContent,
            @NonNull TextView messageDetailDate,
            @NonNull TextView messageDetailTitle) {
        this.rootView = rootView;
        this.messageDetailContent = messageDetailContent;
        this.messageDetailDate = messageDetailDate;
        this.messageDetailTitle = messageDetailTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against the parent for layout parameters without attaching, then adds the root
        // by hand only when asked, so root is always the layout's own top view.
        View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order content, date, title, and the error names the first one
            // absent.
            id = R.id.message_detail_content;
            TextView messageDetailContent = rootView.findViewById(id);
            if (messageDetailContent == null) {
                break missingId;
            }

            id = R.id.message_detail_date;
            TextView messageDetailDate = rootView.findViewById(id);
            if (messageDetailDate == null) {
                break missingId;
            }

            id = R.id.message_detail_title;
            TextView messageDetailTitle = rootView.findViewById(id);
            if (messageDetailTitle == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose top view is not a LinearLayout
            // throws ClassCastException here.
            return new ActivityMessageDetailBinding((LinearLayout) rootView, messageDetailContent,
                    messageDetailDate, messageDetailTitle);
        }
        // id still holds the failed lookup's ID, which getResourceName turns into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
