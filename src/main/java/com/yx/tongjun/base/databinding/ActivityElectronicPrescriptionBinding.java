/*
 * Gives typed access to the views of the electronic prescription layout, so callers avoid repeated
 * lookups by ID. A caller gets an instance from inflate, which builds the layout through a
 * LayoutInflater and optionally adds it to a parent, or from bind, which wraps a view tree that
 * already exists; both paths end in bind. bind looks up every required view in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find, so a returned instance holds a
 * non-null reference in each field. The instance keeps only references to the views and has no
 * other state.
 */
package com.yx.tongjun.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yx.tongjun.base.R;

/**
 * Every field is final and set once by the private constructor, so the only ways to obtain an
 * instance are the static inflate and bind methods below.
 */
public final class ActivityElectronicPrescriptionBinding implements ViewBinding {

    /**
     * The top-level view of the layout; bind casts whatever view it is given to RelativeLayout, so
     * the layout's root must be that type or bind throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Spelled with a capital letter to match the layout ID ScrollView, while the constructor
     * parameter is lowercase; code outside must use the capitalised name.
     */
    @NonNull
    public final NestedScrollView ScrollView;

    @NonNull
    public final LinearLayout addGoodsAddress;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final MaterialButton createPrescription;

    @NonNull
    public final TextView diagnosis;

    @NonNull
    public final EditText diagnosisEt;

    @NonNull
    public final TextView diagnosisTvDetails;

    @NonNull
    public final TextView doctorAdviceTv;

    @NonNull
    public final EditText etFees;

    @NonNull
    public final EditText etM;

    @NonNull
    public final EditText etPatientName;

    @NonNull
    public final EditText etY;

    /**
     * Not a single view but a nested binding for the included toolbar layout, built by passing the
     * view found under this ID to ToolbarCommonTitleBinding.bind, so its own required views are
     * checked at the same time.
     */
    @NonNull
    public final ToolbarCommonTitleBinding includeToolbar;

    @NonNull
    public final ImageView ivCfjsfCaret;

    @NonNull
    public final ImageView ivCfjsfHelp;

    @NonNull
    public final ImageView ivPatientVisibleHelp;

    @NonNull
    public final LinearLayout llCfjsf;

    @NonNull
    public final LinearLayout llNewContainer;

    @NonNull
    public final LinearLayout llPrescriptionSettingsHeader;

    @NonNull
    public final LinearLayout llRecoveryTips;

    @NonNull
    public final TextView pharNotesTv;

    /**
     * The radio buttons are kept as separate fields alongside the radio groups further down; this
     * class does not check which button sits in which group, so that pairing comes only from the
     * layout.
     */
    @NonNull
    public final RadioButton rbDelivery;

    @NonNull
    public final RadioButton rbFymxHide;

    @NonNull
    public final RadioButton rbFymxShow;

    @NonNull
    public final RadioButton rbNumHide;

    @NonNull
    public final RadioButton rbNumShow;

    @NonNull
    public final RadioButton rbPatientAll;

    @NonNull
    public final RadioButton rbPatientNone;

    @NonNull
    public final RadioButton rbPatientPay;

    @NonNull
    public final RadioButton rbRecovery;

    @NonNull
    public final RadioGroup rgAddress;

    @NonNull
    public final RadioGroup rgFymxVisible;

    @NonNull
    public final RadioGroup rgNumVisible;

    @NonNull
    public final RadioGroup rgPatientVisible;

    @NonNull
    public final RadioGroup rgSex;

    @NonNull
    public final RadioButton selectNan;

    @NonNull
    public final RadioButton selectNv;

    @NonNull
    public final TextView tvAddPrescription;

    @NonNull
    public final TextView tvAddressDetail;

    @NonNull
    public final TextView tvCfjsfValue;

    @NonNull
    public final TextView tvDiagnosisDetails;

    @NonNull
    public final TextView tvname;

    /**
     * Declared as plain View because bind looks it up without a narrower type, so only View
     * methods are available on it without a cast.
     */
    @NonNull
    public final View viewWhite;

    /**
     * Private so that only bind can construct an instance, after it has confirmed that every
     * argument is non-null; arguments are stored as given, in the same order as the fields.
     */
    private ActivityElectronicPrescriptionBinding(
            @NonNull RelativeLayout rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout addGoodsAddress,
            @NonNull TextView addressTv,
            @NonNull MaterialButton createPrescription,
            @NonNull TextView diagnosis,
            @NonNull EditText diagnosisEt,
            @NonNull TextView diagnosisTvDetails,
            @NonNull TextView doctorAdviceTv,
            @NonNull EditText etFees,
            @NonNull EditText etM,
            @NonNull EditText etPatientName,
            @NonNull EditText etY,
            @NonNull ToolbarCommonTitleBinding includeToolbar,
            @NonNull ImageView ivCfjsfCaret,
            @NonNull ImageView ivCfjsfHelp,
            @NonNull ImageView ivPatientVisibleHelp,
            @NonNull LinearLayout llCfjsf,
            @NonNull LinearLayout llNewContainer,
            @NonNull LinearLayout llPrescriptionSettingsHeader,
            @NonNull LinearLayout llRecoveryTips,
            @NonNull TextView pharNotesTv,
            @NonNull RadioButton rbDelivery,
            @NonNull RadioButton rbFymxHide,
            @NonNull RadioButton rbFymxShow,
            @NonNull RadioButton rbNumHide,
            @NonNull RadioButton rbNumShow,
            @NonNull RadioButton rbPatientAll,
            @NonNull RadioButton rbPatientNone,
            @NonNull RadioButton rbPatientPay,
            @NonNull RadioButton rbRecovery,
            @NonNull RadioGroup rgAddress,
            @NonNull RadioGroup rgFymxVisible,
            @NonNull RadioGroup rgNumVisible,
            @NonNull RadioGroup rgPatientVisible,
            @NonNull RadioGroup rgSex,
            @NonNull RadioButton selectNan,
            @NonNull RadioButton selectNv,
            @NonNull TextView tvAddPrescription,
            @NonNull TextView tvAddressDetail,
            @NonNull TextView tvCfjsfValue,
            @NonNull TextView tvDiagnosisDetails,
            @NonNull TextView tvname,
            @NonNull View viewWhite) {
        // Plain field assignment with nothing copied or changed, so the binding and the view tree
        // share the same view objects.
        this.rootView = rootView;
        this.ScrollView = scrollView;
        this.addGoodsAddress = addGoodsAddress;
        this.addressTv = addressTv;
        this.createPrescription = createPrescription;
        this.diagnosis = diagnosis;
        this.diagnosisEt = diagnosisEt;
        this.diagnosisTvDetails = diagnosisTvDetails;
        this.doctorAdviceTv = doctorAdviceTv;
        this.etFees = etFees;
        this.etM = etM;
        this.etPatientName = etPatientName;
        this.etY = etY;
        this.includeToolbar = includeToolbar;
        this.ivCfjsfCaret = ivCfjsfCaret;
        this.ivCfjsfHelp = ivCfjsfHelp;
        this.ivPatientVisibleHelp = ivPatientVisibleHelp;
        this.llCfjsf = llCfjsf;
        this.llNewContainer = llNewContainer;
        this.llPrescriptionSettingsHeader = llPrescriptionSettingsHeader;
        this.llRecoveryTips = llRecoveryTips;
        this.pharNotesTv = pharNotesTv;
        this.rbDelivery = rbDelivery;
        this.rbFymxHide = rbFymxHide;
        this.rbFymxShow = rbFymxShow;
        this.rbNumHide = rbNumHide;
        this.rbNumShow = rbNumShow;
        this.rbPatientAll = rbPatientAll;
        this.rbPatientNone = rbPatientNone;
        this.rbPatientPay = rbPatientPay;
        this.rbRecovery = rbRecovery;
        this.rgAddress = rgAddress;
        this.rgFymxVisible = rgFymxVisible;
        this.rgNumVisible = rgNumVisible;
        this.rgPatientVisible = rgPatientVisible;
        this.rgSex = rgSex;
        this.selectNan = selectNan;
        this.selectNv = selectNv;
        this.tvAddPrescription = tvAddPrescription;
        this.tvAddressDetail = tvAddressDetail;
        this.tvCfjsfValue = tvCfjsfValue;
        this.tvDiagnosisDetails = tvDiagnosisDetails;
        this.tvname = tvname;
        this.viewWhite = viewWhite;
    }

    /**
     * Returns the root exactly as it was passed to bind, so changes made through it affect the
     * bound layout directly.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root's layout parameters from the
     * XML are not applied until it is added to a container.
     */
    @NonNull
    public static ActivityElectronicPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and then delegates to bind, so an inflated layout is checked for all
     * required views exactly like one passed to bind directly.
     */
    @NonNull
    public static ActivityElectronicPrescriptionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root's XML layout parameters are resolved against it, but
        // attachToRoot stays false so the inflater returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_electronic_prescription, parent, false);
        // Attaching is done here by hand instead of through the inflater, which keeps root
        // pointing at the layout's own top view; bind then runs on that root either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps an existing view tree, searching it for each required view in a fixed order; the first
     * lookup that returns null stops the search.
     */
    @NonNull
    public static ActivityElectronicPrescriptionBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; it is assigned before every findViewById so
        // that, after a break, it still names the view that was not found.
        int id;
        // A labelled block replaces a chain of nested ifs: any null result breaks out past the
        // return to the error path, and falling through to the return means every lookup
        // succeeded.
        missingId: {
            id = R.id.ScrollView;
            // findViewById searches rootView and all its descendants and returns the first match,
            // so if an ID appears twice in the layout only the first view found is bound.
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.add_goods_address;
            LinearLayout addGoodsAddress = rootView.findViewById(id);
            if (addGoodsAddress == null) {
                break missingId;
            }

            id = R.id.address_tv;
            TextView addressTv = rootView.findViewById(id);
            if (addressTv == null) {
                break missingId;
            }

            id = R.id.create_prescription;
            MaterialButton createPrescription = rootView.findViewById(id);
            if (createPrescription == null) {
                break missingId;
            }

            id = R.id.diagnosis;
            TextView diagnosis = rootView.findViewById(id);
            if (diagnosis == null) {
                break missingId;
            }

            id = R.id.diagnosis_et;
            EditText diagnosisEt = rootView.findViewById(id);
            if (diagnosisEt == null) {
                break missingId;
            }

            id = R.id.diagnosis_tv_details;
            TextView diagnosisTvDetails = rootView.findViewById(id);
            if (diagnosisTvDetails == null) {
                break missingId;
            }

            id = R.id.doctor_advice_tv;
            TextView doctorAdviceTv = rootView.findViewById(id);
            if (doctorAdviceTv == null) {
                break missingId;
            }

            id = R.id.et_fees;
            EditText etFees = rootView.findViewById(id);
            if (etFees == null) {
                break missingId;
            }

            id = R.id.et_m;
            EditText etM = rootView.findViewById(id);
            if (etM == null) {
                break missingId;
            }

            id = R.id.et_patient_name;
            EditText etPatientName = rootView.findViewById(id);
            if (etPatientName == null) {
                break missingId;
            }

            id = R.id.et_y;
            EditText etY = rootView.findViewById(id);
            if (etY == null) {
                break missingId;
            }

            // The include's root is found as a plain View first and only turned into a nested
            // binding after the null check, so a missing include is reported under this ID rather
            // than failing inside the nested bind.
            id = R.id.includeToolbar;
            View includeToolbarView = rootView.findViewById(id);
            if (includeToolbarView == null) {
                break missingId;
            }
            // If the included layout lacks one of its own required views, the exception comes from
            // ToolbarCommonTitleBinding.bind and names that inner ID, and the remaining lookups
            // here are not reached.
            ToolbarCommonTitleBinding includeToolbar = ToolbarCommonTitleBinding.bind(includeToolbarView);

            id = R.id.iv_cfjsf_caret;
            ImageView ivCfjsfCaret = rootView.findViewById(id);
            if (ivCfjsfCaret == null) {
                break missingId;
            }

            id = R.id.iv_cfjsf_help;
            ImageView ivCfjsfHelp = rootView.findViewById(id);
            if (ivCfjsfHelp == null) {
                break missingId;
            }

            id = R.id.iv_patient_visible_help;
            ImageView ivPatientVisibleHelp = rootView.findViewById(id);
            if (ivPatientVisibleHelp == null) {
                break missingId;
            }

            id = R.id.ll_cfjsf;
            LinearLayout llCfjsf = rootView.findViewById(id);
            if (llCfjsf == null) {
                break missingId;
            }

            id = R.id.llNewContainer;
            LinearLayout llNewContainer = rootView.findViewById(id);
            if (llNewContainer == null) {
                break missingId;
            }

            id = R.id.ll_prescription_settings_header;
            LinearLayout llPrescriptionSettingsHeader = rootView.findViewById(id);
            if (llPrescriptionSettingsHeader == null) {
                break missingId;
            }

            id = R.id.ll_recovery_tips;
            LinearLayout llRecoveryTips = rootView.findViewById(id);
            if (llRecoveryTips == null) {
                break missingId;
            }

            id = R.id.phar_notes_tv;
            TextView pharNotesTv = rootView.findViewById(id);
            if (pharNotesTv == null) {
                break missingId;
            }

            id = R.id.rb_delivery;
            RadioButton rbDelivery = rootView.findViewById(id);
            if (rbDelivery == null) {
                break missingId;
            }

            id = R.id.rb_fymx_hide;
            RadioButton rbFymxHide = rootView.findViewById(id);
            if (rbFymxHide == null) {
                break missingId;
            }

            id = R.id.rb_fymx_show;
            RadioButton rbFymxShow = rootView.findViewById(id);
            if (rbFymxShow == null) {
                break missingId;
            }

            id = R.id.rb_num_hide;
            RadioButton rbNumHide = rootView.findViewById(id);
            if (rbNumHide == null) {
                break missingId;
            }

            id = R.id.rb_num_show;
            RadioButton rbNumShow = rootView.findViewById(id);
            if (rbNumShow == null) {
                break missingId;
            }

            id = R.id.rb_patient_all;
            RadioButton rbPatientAll = rootView.findViewById(id);
            if (rbPatientAll == null) {
                break missingId;
            }

            id = R.id.rb_patient_none;
            RadioButton rbPatientNone = rootView.findViewById(id);
            if (rbPatientNone == null) {
                break missingId;
            }

            id = R.id.rb_patient_pay;
            RadioButton rbPatientPay = rootView.findViewById(id);
            if (rbPatientPay == null) {
                break missingId;
            }

            id = R.id.rb_recovery;
            RadioButton rbRecovery = rootView.findViewById(id);
            if (rbRecovery == null) {
                break missingId;
            }

            id = R.id.rg_address;
            RadioGroup rgAddress = rootView.findViewById(id);
            if (rgAddress == null) {
                break missingId;
            }

            id = R.id.rg_fymx_visible;
            RadioGroup rgFymxVisible = rootView.findViewById(id);
            if (rgFymxVisible == null) {
                break missingId;
            }

            id = R.id.rg_num_visible;
            RadioGroup rgNumVisible = rootView.findViewById(id);
            if (rgNumVisible == null) {
                break missingId;
            }

            id = R.id.rg_patient_visible;
            RadioGroup rgPatientVisible = rootView.findViewById(id);
            if (rgPatientVisible == null) {
                break missingId;
            }

            id = R.id.rgSex;
            RadioGroup rgSex = rootView.findViewById(id);
            if (rgSex == null) {
                break missingId;
            }

            id = R.id.select_nan;
            RadioButton selectNan = rootView.findViewById(id);
            if (selectNan == null) {
                break missingId;
            }

            id = R.id.select_nv;
            RadioButton selectNv = rootView.findViewById(id);
            if (selectNv == null) {
                break missingId;
            }

            id = R.id.tv_add_prescription;
            TextView tvAddPrescription = rootView.findViewById(id);
            if (tvAddPrescription == null) {
                break missingId;
            }

            id = R.id.tv_address_detail;
            TextView tvAddressDetail = rootView.findViewById(id);
            if (tvAddressDetail == null) {
                break missingId;
            }

            id = R.id.tv_cfjsf_value;
            TextView tvCfjsfValue = rootView.findViewById(id);
            if (tvCfjsfValue == null) {
                break missingId;
            }

            id = R.id.tv_diagnosis_details;
            TextView tvDiagnosisDetails = rootView.findViewById(id);
            if (tvDiagnosisDetails == null) {
                break missingId;
            }

            id = R.id.tvname;
            TextView tvname = rootView.findViewById(id);
            if (tvname == null) {
                break missingId;
            }

            // Last lookup in the chain; reaching the return after it means none of the required
            // IDs was missing.
            id = R.id.view_white;
            View viewWhite = rootView.findViewById(id);
            if (viewWhite == null) {
                break missingId;
            }

            // The root is cast here rather than checked, so a root that is not a RelativeLayout
            // fails with ClassCastException even though every child was found.
            return new ActivityElectronicPrescriptionBinding(
                    (RelativeLayout) rootView,
                    scrollView,
                    addGoodsAddress,
                    addressTv,
                    createPrescription,
                    diagnosis,
                    diagnosisEt,
                    diagnosisTvDetails,
                    doctorAdviceTv,
                    etFees,
                    etM,
                    etPatientName,
                    etY,
                    includeToolbar,
                    ivCfjsfCaret,
                    ivCfjsfHelp,
                    ivPatientVisibleHelp,
                    llCfjsf,
                    llNewContainer,
                    llPrescriptionSettingsHeader,
                    llRecoveryTips,
                    pharNotesTv,
                    rbDelivery,
                    rbFymxHide,
                    rbFymxShow,
                    rbNumHide,
                    rbNumShow,
                    rbPatientAll,
                    rbPatientNone,
                    rbPatientPay,
                    rbRecovery,
                    rgAddress,
                    rgFymxVisible,
                    rgNumVisible,
                    rgPatientVisible,
                    rgSex,
                    selectNan,
                    selectNv,
                    tvAddPrescription,
                    tvAddressDetail,
                    tvCfjsfValue,
                    tvDiagnosisDetails,
                    tvname,
                    viewWhite);
        }
        // Only reached through a break; getResourceName turns the numeric ID into its full
        // resource name, so a missing R.id.et_m yields a name ending in id/et_m and the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers of inflate and
        // bind never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
