/*
 * Gives typed access to the activity_phar_note_template_set layout under a RelativeLayout root.
 * The layout holds a Button, a MaterialButton, a CheckBox, an EditText, and an included toolbar
 * exposed as a ToolbarCommonTitleBinding. bind checks the ids in a fixed order and wraps the
 * toolbar view in its nested binding only after it is found. It then passes all the views to the
 * private constructor. If an id is absent, it throws a NullPointerException naming the first one
 * missing.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.base.R;

public final class ActivityPharNoteTemplateSetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCommon;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final CheckBox cbSave;

    @NonNull
    public final EditText etRemark;

    /**
     * Holds the nested binding for the toolbar include, so the toolbar's own views are reached
     * through it.
     */
    @NonNull
    public final ToolbarCommonTitleBinding includeToolbar;

    private ActivityPharNoteTemplateSetBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnCommon, @NonNull MaterialButton btnDone, @NonNull CheckBox cbSave,
            @NonNull EditText etRemark, @NonNull ToolbarCommonTitleBinding includeToolbar) {
        this.rootView = rootView;
        this.btnCommon = btnCommon;
        this.btnDone = btnDone;
        this.cbSave = cbSave;
        this.etRemark = etRemark;
        this.includeToolbar = includeToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPharNoteTemplateSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller is responsible for adding getRoot()
        // to the view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPharNoteTemplateSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root because attach is false; the parent is only consulted for
        // layout params.
        View root = inflater.inflate(R.layout.activity_phar_note_template_set, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPharNoteTemplateSetBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_common;
            Button btnCommon = rootView.findViewById(id);
            if (btnCommon == null) {
                break missingId;
            }

            id = R.id.btn_done;
            // The inferred type is MaterialButton. A plain Button at this id would throw
            // ClassCastException here instead of breaking out.
            MaterialButton btnDone = rootView.findViewById(id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.cbSave;
            CheckBox cbSave = rootView.findViewById(id);
            if (cbSave == null) {
                break missingId;
            }

            id = R.id.et_remark;
            EditText etRemark = rootView.findViewById(id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.includeToolbar;
            // Looked up as a plain View, since only the include's root is needed to build the
            // nested binding.
            View includeToolbar = rootView.findViewById(id);
            if (includeToolbar == null) {
                break missingId;
            }
            // Exceptions thrown by ToolbarCommonTitleBinding.bind pass straight out of this
            // method. They bypass the missing-id message below.
            ToolbarCommonTitleBinding binding_includeToolbar = ToolbarCommonTitleBinding.bind(includeToolbar);

            // Reached only after all five lookups succeed. The root must be a RelativeLayout or
            // the cast throws.
            return new ActivityPharNoteTemplateSetBinding((RelativeLayout) rootView, btnCommon,
                    btnDone, cbSave, etRemark, binding_includeToolbar);
        }
        // id still holds the first failing id; for example, a layout without et_remark reports
        // R.id.et_remark's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
