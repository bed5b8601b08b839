/*
 * Gives typed access to the activity_order_sign layout: two Buttons, a SignatureView, an inner
 * LinearLayout, and the root LinearLayout itself. bind resolves each child by id in order and
 * stops at the first missing one. It then throws a NullPointerException built from that id's
 * resource name. The inflate overloads differ only in whether a parent supplies layout params and
 * receives the view.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;
import com.yx.tongjun.widgets.SignatureView;

public final class ActivityOrderSignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttDel;

    @NonNull
    public final Button buttOk;

    /**
     * This is the same object as rootView, not a separate child view.
     */
    @NonNull
    public final LinearLayout message;

    @NonNull
    public final LinearLayout relativeShow;

    @NonNull
    public final SignatureView signview;

    private ActivityOrderSignBinding(@NonNull LinearLayout rootView, @NonNull Button buttDel,
            @NonNull Button buttOk, @NonNull LinearLayout message,
            @NonNull LinearLayout relativeShow, @NonNull SignatureView signview) {
        this.rootView = rootView;
        this.buttDel = buttDel;
        this.buttOk = buttOk;
        this.message = message;
        this.relativeShow = relativeShow;
        this.signview = signview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the new root; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.activity_order_sign, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderSignBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.butt_del;
            Button buttDel = rootView.findViewById(id);
            if (buttDel == null) {
                break missingId;
            }

            id = R.id.butt_ok;
            Button buttOk = rootView.findViewById(id);
            if (buttOk == null) {
                break missingId;
            }

            // Not looked up: the root itself is used. This step cannot fail, and id still holds
            // R.id.butt_ok, which is unused unless a later lookup reassigns it. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout message = (LinearLayout) rootView;

            id = R.id.relative_show;
            LinearLayout relativeShow = rootView.findViewById(id);
            if (relativeShow == null) {
                break missingId;
            }

            id = R.id.signview;
            // findViewById scans rootView and its descendants, so the SignatureView may be nested
            // at any depth.
            SignatureView signview = rootView.findViewById(id);
            if (signview == null) {
                break missingId;
            }

            // message and the root cast refer to the same view, so getRoot() and message return
            // one object.
            return new ActivityOrderSignBinding((LinearLayout) rootView, buttDel, buttOk, message,
                    relativeShow, signview);
        }
        // Only reached through a break, with id holding the first missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
