/*
 * Binds the my-appointment layout, holding its ViewPager and SlidingTabLayout next to the root.
 * inflate builds the layout and always finishes in bind, which looks up both views by ID and
 * throws a NullPointerException naming the first one that is missing, so a returned binding holds
 * non-null references only. This class does not connect the tabs to the pager; it only holds both.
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

public final class ActivityMyAppointmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager mViewpager;

    @NonNull
    public final SlidingTabLayout slidingTabs;

    private ActivityMyAppointmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull ViewPager mViewpager,
            @NonNull SlidingTabLayout slidingTabs) {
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
    public static ActivityMyAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyAppointmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens on the next lines, so bind
        // always receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_my_appointment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyAppointmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The pager is looked up first, so if both views are missing the error names
            // mViewpager.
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

            // The cast is unchecked, so a root that is not a LinearLayout fails here with
            // ClassCastException after both lookups succeed.
            return new ActivityMyAppointmentBinding((LinearLayout) rootView, mViewpager,
                    slidingTabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
