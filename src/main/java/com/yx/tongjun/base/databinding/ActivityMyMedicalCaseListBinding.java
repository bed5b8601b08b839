/*
 * Gives typed access to the views of the activity_my_medical_case_list layout: its LinearLayout
 * root, a ViewPager and a SlidingTabLayout. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by id, and the private constructor runs only after every
 * lookup has succeeded, so no field is ever null.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.yx.tongjun.base.R;

public final class ActivityMyMedicalCaseListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager mViewpager;

    @NonNull
    public final SlidingTabLayout slidingTabs;

    private ActivityMyMedicalCaseListBinding(@NonNull LinearLayout rootView, @NonNull ViewPager mViewpager, @NonNull SlidingTabLayout slidingTabs) {
        this.rootView = rootView;
        this.mViewpager = mViewpager;
        this.slidingTabs = slidingTabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyMedicalCaseListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes are not applied until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyMedicalCaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so it returns the inflated root rather than the parent. The
        // parent still supplies layout params, and attaching is done separately by addView.
        View root = inflater.inflate(R.layout.activity_my_medical_case_list, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyMedicalCaseListBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.mViewpager;
            ViewPager mViewpager = rootView.findViewById(id);
            if (mViewpager == null) {
                break missingId;
            }

            id = R.id.sliding_tabs;
            SlidingTabLayout slidingTabs = rootView.findViewById(id);
            if (slidingTabs == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, or it throws
            // ClassCastException.
            return new ActivityMyMedicalCaseListBinding((LinearLayout) rootView, mViewpager,
                    slidingTabs);
        }
        // This is reached only through a break. id still holds the first missing id; if
        // sliding_tabs is absent, id is R.id.sliding_tabs and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
