/*
 * Gives typed access to the eleven child views of the activity_new_add_template layout, which sits
 * under a LinearLayout root. The children include text inputs, an ExpandListView inside a
 * ScrollView, a RecyclerView and two TextViews. inflate creates the tree and, if asked, adds it to
 * a parent; both overloads end in bind. bind looks up every id in a fixed order and builds the
 * object only when all of them resolve. Otherwise it throws a NullPointerException naming the
 * first id that is missing.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yx.tongjun.base.R;
import com.yx.tongjun.widgets.ExpandListView;

public final class ActivityNewAddTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View deliveView;

    @NonNull
    public final ExpandListView herbsListview;

    @NonNull
    public final ScrollView herbsScrollView;

    @NonNull
    public final EditText keyword;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText templateEfficacyEt;

    @NonNull
    public final LinearLayout templateEfficacyLl;

    @NonNull
    public final EditText templateNameEt;

    @NonNull
    public final LinearLayout titleType;

    @NonNull
    public final TextView tvPrescription;

    @NonNull
    public final TextView tvTotalWeight;

    private ActivityNewAddTemplateBinding(@NonNull LinearLayout rootView, @NonNull View deliveView,
            @NonNull ExpandListView herbsListview, @NonNull ScrollView herbsScrollView,
            @NonNull EditText keyword, @NonNull RecyclerView recyclerView,
            @NonNull EditText templateEfficacyEt, @NonNull LinearLayout templateEfficacyLl,
            @NonNull EditText templateNameEt, @NonNull LinearLayout titleType,
            @NonNull TextView tvPrescription, @NonNull TextView tvTotalWeight) {
        this.rootView = rootView;
        this.deliveView = deliveView;
        this.herbsListview = herbsListview;
        this.herbsScrollView = herbsScrollView;
        this.keyword = keyword;
        this.recyclerView = recyclerView;
        this.templateEfficacyEt = templateEfficacyEt;
        this.templateEfficacyLl = templateEfficacyLl;
        this.templateNameEt = templateNameEt;
        this.titleType = titleType;
        this.tvPrescription = tvPrescription;
        this.tvTotalWeight = tvTotalWeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewAddTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates detached: there is no parent for layout params and
        // nothing is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewAddTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned value as the inflated root, which is what bind expects.
        // With true, the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.activity_new_add_template, parent, false);
        // A true flag with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewAddTemplateBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.delive_view;
            // findViewById searches rootView and all its descendants, so an id placed anywhere in
            // the tree is found. The returned type is inferred from the assignment. If the layout
            // used a different class for an id, the lookups below would throw ClassCastException
            // rather than break.
            View deliveView = rootView.findViewById(id);
            if (deliveView == null) {
                break missingId;
            }

            // The lookups run in this order. If several views are absent, only the earliest in
            // this sequence is reported.
            id = R.id.herbs_listview;
            ExpandListView herbsListview = rootView.findViewById(id);
            if (herbsListview == null) {
                break missingId;
            }

            id = R.id.herbs_ScrollView;
            ScrollView herbsScrollView = rootView.findViewById(id);
            if (herbsScrollView == null) {
                break missingId;
            }

            id = R.id.keyword;
            EditText keyword = rootView.findViewById(id);
            if (keyword == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.template_efficacy_et;
            EditText templateEfficacyEt = rootView.findViewById(id);
            if (templateEfficacyEt == null) {
                break missingId;
            }

            id = R.id.template_efficacy_ll;
            LinearLayout templateEfficacyLl = rootView.findViewById(id);
            if (templateEfficacyLl == null) {
                break missingId;
            }

            id = R.id.template_name_et;
            EditText templateNameEt = rootView.findViewById(id);
            if (templateNameEt == null) {
                break missingId;
            }

            id = R.id.title_type;
            LinearLayout titleType = rootView.findViewById(id);
            if (titleType == null) {
                break missingId;
            }

            id = R.id.tv_prescription;
            TextView tvPrescription = rootView.findViewById(id);
            if (tvPrescription == null) {
                break missingId;
            }

            id = R.id.tvTotalWeight;
            TextView tvTotalWeight = rootView.findViewById(id);
            if (tvTotalWeight == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view. The root cast throws
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new ActivityNewAddTemplateBinding((LinearLayout) rootView, deliveView,
                    herbsListview, herbsScrollView, keyword, recyclerView, templateEfficacyEt,
                    templateEfficacyLl, templateNameEt, titleType, tvPrescription, tvTotalWeight);
        }
        // getResourceName turns the int id back into its package:id/name form for the message. It
        // throws Resources.NotFoundException if the id is not in the app's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
