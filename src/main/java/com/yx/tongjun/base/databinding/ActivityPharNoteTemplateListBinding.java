/*
 * Gives typed access to the activity_phar_note_template_list layout: a RecyclerView plus an
 * included empty-data section. The included section is exposed as its own LayoutEmptyDataBinding.
 * bind finds the include by id, wraps it with that binding's bind, and then looks up the
 * RecyclerView. Any missing id ends in a NullPointerException naming that id.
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

import com.yx.tongjun.base.R;

public final class ActivityPharNoteTemplateListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a binding for the included layout, not the raw view, so its inner views are reached
     * through this field.
     */
    @NonNull
    public final LayoutEmptyDataBinding emptyData;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityPharNoteTemplateListBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutEmptyDataBinding emptyData, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyData = emptyData;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPharNoteTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPharNoteTemplateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; a true attach flag is handled by addView,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_phar_note_template_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPharNoteTemplateListBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.empty_data;
            View emptyData = rootView.findViewById(id);
            if (emptyData == null) {
                break missingId;
            }
            // Runs before the RecyclerView lookup. An exception from LayoutEmptyDataBinding.bind
            // propagates directly and is not turned into this method's missing-view message.
            LayoutEmptyDataBinding binding_emptyData = LayoutEmptyDataBinding.bind(emptyData);

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The root must be a LinearLayout or the
            // cast throws.
            return new ActivityPharNoteTemplateListBinding((LinearLayout) rootView,
                    binding_emptyData, recyclerView);
        }
        // id is R.id.empty_data or R.id.recyclerView, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
