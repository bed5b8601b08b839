/*
 * Lets a doctor build one or more prescription cards and submit them together as one
 * CreateMorePrescriptionReqVO, with behaviour switched by the entry mode in mFromFlag. Each card
 * is an inflated view in mLlNewContainer that keeps its state in view tags (herbs, pharmacy id,
 * brand, subtype, missing herbs, photo), and the getRootView helpers read that state back.
 * onCreate builds the views, reads intent data and loads the dosage forms; when they arrive, the
 * first card is added, a draft is restored or a case is loaded. Checking a form starts a chain of
 * server calls for pharmacy, subtypes and prices. createPrescription validates, confirms and
 * posts, and the back button can save a draft.
 */
package com.yx.tongjun.base.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseObserver;
import app.base.activity.AbsPresenterActivity;
import app.base.activity.BaseActivity;
import app.base.config.ApiBaseConstants;
import app.base.config.PrescriptionConfig;
import app.base.dialog.PictureDialog;
import app.data.UserManager;
import app.data.model.ConvertTypeEntity;
import app.data.model.CrudedJson;
import app.data.model.DrugstoEntity;
import app.data.model.KeliBrandEntity;
import app.data.model.LacksData;
import app.data.model.MedicalTreatmentEntity;
import app.data.model.NewPycrudedJsonInfo;
import app.data.model.PatientInfoEntity;
import app.data.model.PatientInformationEntity;
import app.data.model.PreData;
import app.data.model.Typeprice;
import app.data.model.TypepriceChildren;
import app.data.model.YiAnDetailEntity;
import app.data.request.CreateMorePrescriptionReqVO;
import app.data.response.AddMedicalCaseRespVO;
import app.data.response.BaseResponseVO;
import app.data.response.ImageUploadRespVO;
import app.data.response.ShowSignRespVO;
import app.util.DoubleUtil;
import app.util.EditTextInputLimits;
import app.util.NewPhotoUtils;
import app.util.PhotoUtils;
import app.util.SoftKeyBoardListener;
import app.util.TimeUtil;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.yx.tongjun.base.CommonButtonDialog;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.dialog.PrescriptionGuideDialog;
import com.yx.tongjun.base.dialog.SelectYaofangDialog;
import com.yx.tongjun.base.presenter.ElectronicPrescriptionPresenter;
import com.yx.tongjun.base.ui.adapter.HerbsListAdapter;
import com.yx.tongjun.base.view.IElectronicPrescriptionView;
import com.yx.tongjun.widgets.dialog.CommonDialog;
import com.yx.tongjun.widgets.dialog.IKnowCommonDialog;
import com.yx.tongjun.widgets.keyboard.DigitalNumberKeyboard;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ElectronicPrescriptionActivity extends AbsPresenterActivity<ElectronicPrescriptionPresenter> implements IElectronicPrescriptionView {

    /**
     * Intent extra keys shared with the screens that start this one or that this one starts.
     * EXTRA_MID also carries the new case id into MedicalCasesDetailActivity, and EXTRA_PY_ID,
     * EXTRA_BRAND_ID and EXTRA_IS_KE_LI go to the template screens from onItemClickPrescription.
     */
    public static final String EXTRA_ACTIVITY_FROM_FLAG = "from_activity_enter";
    public static final String EXTRA_BRAND_ID = "extra_particle_agents_id";
    public static final String EXTRA_BRAND_NAME = "extra_brand_name";
    public static final String EXTRA_DRUGSTO = "drugsto";
    public static final String EXTRA_HERBS_DATA = "herbsData";
    public static final String EXTRA_IS_KE_LI = "is_particle_agents";
    public static final String EXTRA_MEDICAL_TREATMENT = "medical_treatment";
    public static final String EXTRA_MID = "mid";
    public static final String EXTRA_PATIENT_UID = "puid";
    public static final String EXTRA_PRICE_INCREASE_RATIO = "ratio";
    public static final String EXTRA_PY_ID = "py_id";
    /**
     * SharedPreferences key of the draft. saveLocal writes the request JSON here outside mode 1,
     * and setTypepriceData offers it back in mode 2. A successful submit or a "don't save" answer
     * on back removes it.
     */
    public static final String K_S_DATA_2 = "k_s_data_2";

    /**
     * Message codes handled by MyHandler. START_UPLOAD uploads newFile, and GET_NUM_DATE carries a
     * dose string in msg.obj; the handler is the instance passed to DigitalNumberKeyboard in
     * onDoseClick.
     */
    private static final int START_UPLOAD = 1102;
    private static final int GET_NUM_DATE = 1103;
    /**
     * Labels for mCfjsf, indexed by its value 0..3. checkCfjsf reads this array directly, so
     * stored or restored values must stay in that range. showCfjsfSheet lists the entries in this
     * same order, so a tapped index is the new value.
     */
    private static final String[] CFJSF_LABELS = {"不放", "放 显示药名和剂量", "放 显示药名", "放 不显示药名和计量"};

    /**
     * Request codes for the gallery and camera pickers. Other results in onActivityResult use
     * literal codes: 3 address, 5 herbs, 6 and 7 templates, 10 diagnosis, 700 pharmacy notes, 800
     * doctor advice.
     */
    private static final int RC_GALLERY = 160;
    private static final int RC_CAMERA = 161;//相机

    /**
     * Target file of the camera capture. dealCamera replaces it with a new timestamped file under
     * the public Pictures folder before each shot, and on API 24 and up onActivityResult
     * compresses from this path instead of from the content Uri.
     */
    private File fileUri = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + System.currentTimeMillis() + ".jpg");
    private Uri imageUri;
    /**
     * Request sent on submit, and also the draft payload. createPrescription creates it on first
     * use and refills it each time, and restoreDraftPrescription replaces it from JSON. Its o_id
     * is forwarded to pharmacy and herb lookups.
     */
    private CreateMorePrescriptionReqVO mCmprVO;
    /**
     * Markup ratio on herb prices: every computed price is unit price × (1 + premiumRate) ×
     * weight, so 0.2 turns a unit price of 0.5 on 10 g into 6.0. It is set from the intent, then
     * overridden by the medical treatment entity and by a loaded case.
     */
    private double premiumRate;
    /**
     * Formats every displayed amount as currency in the device's default locale.
     */
    private final NumberFormat currency = NumberFormat.getCurrencyInstance();
    private DigitalNumberKeyboard mDigitalKeyboard;
    private EditText mEtDiagnosis;
    private TextView mTvDiagnosisDetail;
    private EditText mEtFees;
    private SoftKeyBoardListener mSoftKeyBoardListener;
    private Button mCreatePrescription;
    private MedicalTreatmentEntity mMedicalTreatmentEntity;
    private LinearLayout mLlNewContainer;
    private PatientInfoEntity mPatientInfoBean;
    /**
     * Diagnosis id, either returned by AddDiagnosisActivity (request 10) or taken from a case or
     * draft. It is sent as d_id and passed back to that screen so it can preselect it.
     */
    private String d_id = "";
    private EditText mEtPatientName;
    private RadioButton mRbNan;
    private RadioButton mRbNv;
    private EditText mEtY;
    private EditText mEtM;
    private RadioButton mRbDelivery;
    private RadioButton mRbRecovery;
    private RadioGroup mRgAddress;
    private TextView mTvAddressDetail;

    /**
     * Registered in onCreate for "action_order_sign" and unregistered in onDestroy.
     */
    private BaiduSDKReceiver mBaiduReceiver;

    private ElectronicPrescriptionPresenter mPresenter;
    private File newFile;
    private String mPicUrl;
    /**
     * Signature confirmation dialog. getAddMedicalCaseData starts getDualSigna and then builds
     * this dialog; the signature request's success callback sets the image on it and shows it. Its
     * positive answer resubmits with isSign 2.
     */
    private CommonButtonDialog mCommonButtonDialog;
    /**
     * Entry mode from EXTRA_ACTIVITY_FROM_FLAG. 1 is the photo-order flow: photo upload instead of
     * herbs, no draft and no save prompt. 2 confirms a prescription and may restore the draft. 3
     * to 5 re-prescribe and ask whether the prescription is for the same patient. 0 takes none of
     * these branches.
     */
    private int mFromFlag;
    private TextView mTvDoctorAdvice;
    private TextView mTvPharNotes;
    private ArrayList<Typeprice> mTypeprices;
    /**
     * Patient uid sent as p_uid. It comes from EXTRA_PATIENT_UID, else from the medical
     * treatment's D_uid, and a loaded case replaces it. In createPrescription it wins over the
     * medical treatment's own p_uid.
     */
    private String p_uid = "";
    /**
     * Delivery company fields returned by the address screen (request 3) or by a loaded case; they
     * are sent only when home delivery is checked.
     */
    private String express;
    private int express_type;
    /**
     * Answer to the "same patient or family member" question. When false, createPrescription sends
     * an empty p_uid, so the prescription is not linked to the current patient.
     */
    private boolean tiaofangForSelf = true;
    /**
     * 当前操作的处方 view
     */
    private View mCurrentRootView;
    /**
     * Created in initView on the main thread and created again when the digital keyboard is first
     * built, so the keyboard receives a live instance.
     */
    private MyHandler mHandler;
    private Uri newUri;
    /**
     * Set once the user confirms creation, and cleared on the request's failure or response. While
     * it is true, a create tap skips the confirmation dialog and takes the save-and-finish branch
     * of createPrescription.
     */
    private boolean isCreatePrescription;
    private int mPatientVisible = 0; // 0=不发送，1=只发送有价药，2=全都发送
    // 下方可点击编辑的 RadioGroup 用于持久化偏好处方选项
    private RadioGroup mRgPatientVisible;
    /**
     * Like mRgPatientVisible, these groups are set from presets by the check methods, and only
     * user taps write back through savePrescriptionSettings.
     */
    private RadioGroup mRgFymxVisible;
    private RadioGroup mRgNumVisible;
    private int mCfjsf = 0;    // 0=不放，1=放显示药名和剂量，2=放显示药名，3=放不显示药名和计量
    private TextView mTvCfjsfValue; // 展示当前处方去向 label
    private boolean mFymxVisible = false; // true=显示费用明细
    private boolean mNumVisible = true;  // true=显示数量
    /**
     * Conversion flag sent as is_conversion for granule cards. The getConvertType response in
     * onCreate replaces it with the server's is_convert when is_qyxbhs is "1", otherwise with "0".
     * createPrescription parses it as an integer.
     */
    String is_convert = SPUtils.getInstance().getString("", "0"); // 是否当前门店换算新标

    /**
     * Positive answer of the creation confirmation. It marks the request in flight, sends isSign 0
     * in photo-order mode and 1 otherwise, then posts the request; the dialog is dismissed for
     * either answer.
     */
    private void confirmPrescriptionCreate(Dialog dialog, boolean yes){
        if (yes) {
            isCreatePrescription = true;
            if (mFromFlag == 1) {
                mCmprVO.setIsSign(0);
            } else {
                mCmprVO.setIsSign(1);
            }

            addCollMedicalOrder_v2(mCmprVO);

        }
        dialog.dismiss();
    }

    /**
     * Runs for either button of the photo-order notice, so the user always lands on the new case
     * details.
     */
    private void openDetailsAfterCreate(String mid, Dialog dialog, boolean yes){
        enterDetails(mid);
        dialog.dismiss();
    }

    /**
     * Resubmits the same request with isSign 2 once the user accepts in the signature dialog; a
     * negative answer sends nothing.
     */
    private void confirmSignedPrescription(Dialog dialog, boolean yes){
        if (yes){
            mCmprVO.setIsSign(2);
            addCollMedicalOrder_v2(mCmprVO);
        }
    }
    private void chooseSelfForPrescription(Dialog dialog, boolean yes){
        // Stores the answer read by createPrescription: yes keeps the current patient, no blanks
        // p_uid.
        tiaofangForSelf = yes;
        dialog.dismiss();
    }

    /**
     * Persists only real taps. isPressed is false while checkPatientVisible or
     * restorePrescriptionSettings call setChecked, so restoring a case or draft never overwrites
     * the saved presets. Button ids map to 0 none, 1 priced items only, 2 everything.
     */
    private void onPatientVisibleChecked(RadioGroup group, int checkedId) {
        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        if (rb == null || !rb.isPressed()) return;
        if (checkedId == R.id.rb_patient_none) {
            mPatientVisible = 0;
        } else if (checkedId == R.id.rb_patient_pay) {
            mPatientVisible = 1;
        } else if (checkedId == R.id.rb_patient_all) {
            mPatientVisible = 2;
        }
        savePrescriptionSettings();
    }

    /**
     * Same pressed-only rule as the patient visibility group; the show button means true.
     */
    private void onFymxVisibleChecked(RadioGroup group, int checkedId) {
        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        if (rb == null || !rb.isPressed()) return;
        mFymxVisible = (checkedId == R.id.rb_fymx_show);
        savePrescriptionSettings();
    }

    private void onDiagnosisClick(View v) {
        onClickAddDiagnosis();
    }

    private void onAddressClick(View v) {
        onClickAddAddress();
    }

    /**
     * Reacts only to a chip becoming checked, because checking one chip in the RadioGroup fires
     * false for the chip it replaces. It then asks the server for the default pharmacy of that
     * form, which may lead to a pharmacy switch prompt.
     */
    private void onTypepriceChecked(View rootView, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setChecked(true);
            getNewOneDrugsto((RadioButton) buttonView, rootView);
        }
    }

    /**
     * Opens the advice template screen prefilled with the current text. Request 800 writes the
     * returned EXTRA_CONTENT back into mTvDoctorAdvice.
     */
    private void onDoctorAdviceClick(View v) {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_CONTENT",mTvDoctorAdvice.getText().toString());
        ActivityUtils.startActivityForResult(extras, this, YzTmpSetActivity.class,800 );
    }

    /**
     * Gives the pharmacy dialog everything the card currently holds (pharmacy, subtype, granule
     * brand, herbs) plus the order id, so it can list matching pharmacies. The chosen pharmacy
     * comes back through onDrugstoSelected for this same card.
     */
    private void onSwitchPharmacyClick(View rootView, View view) {
        String py_id = getRootViewDrugstoPyId(rootView);
        TypepriceChildren children = getRootViewTypepriceChildren(rootView);
        KeliBrandEntity brandEntity = getRootViewKeliBrand(rootView);
        List<CrudedJson> herbsList = getRootViewCrudedJson(rootView);
        CreateMorePrescriptionReqVO cmprVO = mCmprVO;
        String o_id = null;
        if (cmprVO != null && !TextUtils.isEmpty(cmprVO.getO_id())) {
            o_id = mCmprVO.getO_id();
        }
        SelectYaofangDialog dialog = new SelectYaofangDialog(self, (list, drugsto) -> onDrugstoSelected(rootView, list, drugsto), py_id, o_id, children, brandEntity == null ? null : brandEntity.getBrand_id(), herbsList);
        dialog.builder().show();
    }

    /**
     * Request 700 writes the returned note back into mTvPharNotes.
     */
    private void onPharNotesClick(View v) {
        Bundle extras=new Bundle();
        extras.putString("EXTRA_CONTENT", mTvPharNotes.getText().toString());
        ActivityUtils.startActivityForResult(extras, this, PharNoteTemplateSetActivity.class, 700);
    }

    private void onEditorHerbsClick(View rootView, View view) {
        startSelectYaoCaiActivity(rootView);
    }

    private void onNumVisibleChecked(RadioGroup group, int checkedId) {
        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        if (rb == null || !rb.isPressed()) return;
        mNumVisible = (checkedId == R.id.rb_num_show);
        savePrescriptionSettings();
    }

    /**
     * Remembers this card in both mCurrentRootView and mDoseTargetView, so the number typed on the
     * keyboard lands here. The keyboard is built once with the handler and the current dose; later
     * taps reuse it through showDialog with this card's dose. The row is then scrolled clear of
     * the keyboard.
     */
    private void onDoseClick(View rootView, View view) {
        mCurrentRootView = rootView;
        mDoseTargetView = rootView;
        KeyboardUtils.hideSoftInput(self);
        if (mDigitalKeyboard == null) {
            mHandler = new MyHandler(this);
            mDigitalKeyboard = new DigitalNumberKeyboard(this, mHandler, ((TextView) rootView.findViewById(R.id.tv_according_number)).getText().toString().trim());
        } else {
            mDigitalKeyboard.showDialog(((TextView) rootView.findViewById(R.id.tv_according_number)).getText().toString().trim());
        }
        scrollDoseRowAboveKeyboard(rootView);
    }

    private void onCfjsfClick(View v) {
        showCfjsfSheet();
    }

    /**
     * prompt blocks the change until a form is set, plus a brand for granules or a bag count for
     * decoctions.
     */
    private void onPotionAddClick(View rootView, View view) {
        if (prompt(rootView, 0)) {
            return;
        }
        numberAgent("add", rootView);
    }

    private void onPatientVisibleHelpClick(View v) {
        PrescriptionGuideDialog.show(this, "https://guide.example/prescription-guide#visibility");
    }

    /**
     * Posts the request. On failure it clears the in-flight flag and shows the server message, or
     * a generic network text when no response came. On success it hands the data to
     * getAddMedicalCaseData and broadcasts "action_click_account".
     */
    private void addCollMedicalOrder_v2(CreateMorePrescriptionReqVO cmprVO) {
        ElectronicPrescriptionPresenter.addCollMedicalOrder_v2(this, cmprVO, new BaseObserver<AddMedicalCaseRespVO>(this,true) {
            @Override
            public void onFail(BaseResponseVO<AddMedicalCaseRespVO> response, Exception e) {
                isCreatePrescription = false;
                String s = "网络出现异常,请稍后重试!";
                if (response != null) {
                    s = response.getMessage();
                }
                new IKnowCommonDialog(self, s, (dialog, yes) -> dialog.dismiss()).show();
            }

            @Override
            public void onSuccess(BaseResponseVO<AddMedicalCaseRespVO> baseResponseVO) {
                getAddMedicalCaseData(baseResponseVO.getData());
                sendBroadcast(new Intent("action_click_account"));
            }
        });

    }

    /**
     * 添加处方
     */
    private void addPrescription(CreateMorePrescriptionReqVO.MoJsonBean bean) {
        // Inflates one prescription card. The first card hides its remove link and top divider;
        // later cards show them.
        View view = LayoutInflater.from(this).inflate(R.layout.view_electronic_top, null);
        View v_top_divider = view.findViewById(R.id.v_top_divider);
        if (mLlNewContainer.getChildCount() == 0) {
            view.findViewById(R.id.tv_remove_prescription).setVisibility(View.GONE);
            v_top_divider.setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.tv_remove_prescription).setVisibility(View.VISIBLE);
            v_top_divider.setVisibility(View.VISIBLE);
        }
        ((TextView) view.findViewById(R.id.ep_sort)).setText("R" + (mLlNewContainer.getChildCount() + 1) + "：");
        // The label set above is R plus the card's position, so with two cards already present the
        // new one reads R3. The dose starts from the bean's m_num when that is a valid count,
        // otherwise from the configured default.
        int initDose = getInitDose(bean);
        ((TextView) view.findViewById(R.id.tv_according_number)).setText(String.valueOf(initDose));
        // One chip per dosage form, with equal weight and an 8dp right margin. The Typeprice sits
        // in the chip's tag, where getRootViewTypeprice reads it, so mTypeprices must be loaded
        // before any card is added.
        for (Typeprice typeprice : mTypeprices) {
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.view_radiobutton_addcart, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            params.rightMargin = DisplayUtil.dip2px(this, 8);
            radioButton.setLayoutParams(params);
            radioButton.setText(typeprice.getTc_name());
            radioButton.setTag(typeprice);
            // Every listener captures this card's view, so each card's buttons act only on its own
            // state.
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onTypepriceChecked(view, buttonView, isChecked));
            ((RadioGroup) view.findViewById(R.id.RG_gridview)).addView(radioButton);
        }

        view.findViewById(R.id.tv_switch_pharmacy).setOnClickListener(v -> onSwitchPharmacyClick(view, v));

        view.findViewById(R.id.editor_herbs).setOnClickListener(v -> onEditorHerbsClick(view, v));

        view.findViewById(R.id.tv_according_number).setOnClickListener(v -> onDoseClick(view, v));

        view.findViewById(R.id.potion_add_iv).setOnClickListener(v -> onPotionAddClick(view, v));

        view.findViewById(R.id.potion_subtract_iv).setOnClickListener(v -> onPotionSubtractClick(view, v));

        view.findViewById(R.id.prescription_rl).setOnClickListener(v -> onPrescriptionRowClick(view, v));

        view.findViewById(R.id.tv_remove_prescription).setOnClickListener(v -> onRemovePrescriptionClick(view, v));

        view.findViewById(R.id.commonly_used_prescription).setOnClickListener(v -> onCommonlyUsedClick(view, v));

        view.findViewById(R.id.classic_prescription).setOnClickListener(v -> onClassicPrescriptionClick(view, v));

        view.findViewById(R.id.llType).setOnClickListener(v -> onTypeClick(view, v));

        view.findViewById(R.id.llSpec).setOnClickListener(v -> onSpecClick(view, v));

        view.findViewById(R.id.photo).setOnClickListener(v -> onPhotoClick(view, v));

        view.findViewById(R.id.reset_choose_photo).setOnClickListener(v -> onChoosePhotoClick(view, v));

        view.findViewById(R.id.case_template).setOnClickListener(v -> onCaseTemplateClick(v));

        view.findViewById(R.id.photo_select).setOnClickListener(v -> onPhotoSelectClick(view, v));

        view.findViewById(R.id.ll_kelipinpai).setOnClickListener(v -> onBrandClick(view, v));

        view.findViewById(R.id.del_photo).setOnClickListener(v -> onDeletePhotoClick(view, v));

        // The card is added before the mode branches, which is why the modes 3 to 5 branch tests
        // for a child count of 1 to mean this is the first card.
        mLlNewContainer.addView(view);

        // Photo-order mode replaces herbs with the photo picker and hides the common-prescription
        // save row and the page's diagnosis section. The button then sends the photo for pharmacy
        // pricing.
        if (mFromFlag == 1) {
            mCreatePrescription.setText("发送药房划价");

            view.findViewById(R.id.editor_herbs).setVisibility(View.GONE);
            view.findViewById(R.id.prescription).setVisibility(View.GONE);
            view.findViewById(R.id.photo_rl).setVisibility(View.GONE);
            view.findViewById(R.id.photo_ll).setVisibility(View.VISIBLE);
            view.findViewById(R.id.save_prescription_ll).setVisibility(View.GONE);
            findViewById(R.id.diagnosis).setVisibility(View.GONE);
        } else if (mFromFlag == 2) {
            mCreatePrescription.setText("确认处方");
            view.findViewById(R.id.editor_herbs).setVisibility(View.VISIBLE);
            view.findViewById(R.id.prescription).setVisibility(View.VISIBLE);
            view.findViewById(R.id.photo_rl).setVisibility(View.GONE);
            view.findViewById(R.id.photo_ll).setVisibility(View.GONE);
            setCreateMorePrescription(view, bean);
        } else if (mFromFlag == 3 || mFromFlag == 4 || mFromFlag == 5) {
            mCreatePrescription.setText("确认调方");
            if (mLlNewContainer.getChildCount() == 1) {
                view.findViewById(R.id.editor_herbs).setVisibility(View.GONE);
                view.findViewById(R.id.prescription).setVisibility(View.GONE);
                view.findViewById(R.id.prescription_rl).setVisibility(View.VISIBLE);
                view.findViewById(R.id.recycler_view).setVisibility(View.VISIBLE);
                view.findViewById(R.id.drug_amount_rl).setVisibility(View.VISIBLE);
            }
        }
        // A new blank card has no pharmacy id yet, so one is fetched. A restored card already
        // carries the id written by resetView.
        String rootViewDrugstoPyId = getRootViewDrugstoPyId(view);
        if (StringUtils.isEmpty(rootViewDrugstoPyId)) {
            setRootViewDrugsto(view);
        }
    }

    /**
     * Request codes 89 and 88 are not below RC_PERMISSION, so the base class hands their results
     * to these callbacks.
     */
    private void autoObtainCameraPermission() {
        // Camera capture needs both camera and storage write access. When both are granted,
        // dealCamera starts the capture with RC_CAMERA.
        requestPermissions(89, "拍照需要使用相机和本地存储权限", new BaseActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                dealCamera();
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("拍照失败，没有相机权限。");
                LogUtils.d("没有相机权限");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * When read access is granted, the gallery opens with RC_GALLERY, and onActivityResult takes
     * the chosen image from there.
     */
    private void autoObtainStoragePermission() {
        requestPermissions(88, "从相册选择图片，需要相册读取权限", new BaseActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                PhotoUtils.openPic(self, RC_GALLERY);
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("请前往权限管理页面打开存储权限！！");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Same guard as adding. calcNum also makes the minus button unclickable once the dose reaches
     * 0.
     */
    private void onPotionSubtractClick(View rootView, View view) {
        if (prompt(rootView, 0)) {
            return;
        }
        numberAgent("Reduction", rootView);
    }

    private void onCfjsfHelpClick(View v) {
        PrescriptionGuideDialog.show(this, "https://guide.example/prescription-guide#paper");
    }

    /**
     * Writes the dose and syncs the keyboard's value. Outside photo-order mode it then recomputes
     * the card's total weight and price from the herb list in the recycler tag. At 0 or below, the
     * minus button becomes unclickable.
     */
    private void calcNum(View rootView, int num) {
        TextView num_et = rootView.findViewById(R.id.tv_according_number);
        ImageView num_subtract = rootView.findViewById(R.id.potion_subtract_iv);
        if (num <= 0) {
            num_subtract.setImageResource(R.drawable.reduce);
            num_subtract.setClickable(false);
        } else {
            num_subtract.setImageResource(R.drawable.gray_reduce);
            num_subtract.setClickable(true);
        }
        num_et.setText(String.valueOf(num));
        if (mDigitalKeyboard != null) {
            mDigitalKeyboard.setetNum(String.valueOf(num));
        }

        if (mFromFlag != 1) {
            try {
                List<CrudedJson> herbsList = getRootViewCrudedJson(rootView);
                double eachPrice = 0;//每个的价格
                double weight = 0;
                // Each herb adds unit price × (1 + premiumRate) × weight to the per-dose price.
                // Example: herbs of 10 g at 0.5 and 20 g at 0.2 with premiumRate 0.1 give 5.5 +
                // 4.4 = 9.9 per dose and 30 g per dose.
                for (CrudedJson crudedJson : herbsList) {
                    // Granule herbs use a converted weight only when four conditions hold: the
                    // store setting is_qyxbhs, the conversion flag is_convert and the herb's
                    // isnewstandard are all "1", and the herb has a conversion factor. The
                    // converted weight (10 g × 0.6 = 6 g) drives both weight and price and is
                    // stored as hsweight on the herb.
                    if (TextUtils.equals(getRootViewTypeprice(rootView).getTc_name(), "颗粒")) {
                        String is_qyxbhs = SPUtils.getInstance().getString("is_qyxbhs", "0");
                        String is_convert = SPUtils.getInstance().getString("is_convert", "0");
                        if (StringUtils.equals("1", is_qyxbhs) && StringUtils.equals("1", is_convert)
                                && StringUtils.equals("1", crudedJson.getIsnewstandard()) && !TextUtils.isEmpty(crudedJson.getConversion())) {
                            double doubleToString = DoubleUtil.mul(Double.parseDouble(crudedJson.getWeight()), Double.parseDouble(crudedJson.getConversion()));
                            weight = DoubleUtil.sum(doubleToString, weight);
                            eachPrice = DoubleUtil.sum(DoubleUtil.calcTotalPrice(crudedJson.getUnit_price(), premiumRate + 1, String.valueOf(doubleToString)), eachPrice);
                            crudedJson.setHsweight(String.valueOf(doubleToString));
                        } else {
                            weight = DoubleUtil.sum(Double.parseDouble(crudedJson.getWeight()), weight);
                            //单味药价格 = 单味药单价*（1+加价率）*重量g
                            eachPrice = DoubleUtil.sum(DoubleUtil.calcTotalPrice(crudedJson.getUnit_price(), premiumRate + 1, crudedJson.getWeight()), eachPrice);
                        }
                    } else {
                        weight = DoubleUtil.sum(Double.parseDouble(crudedJson.getWeight()), weight);
                        //单味药价格 = 单味药单价*（1+加价率）*重量g
                        eachPrice = DoubleUtil.sum(DoubleUtil.calcTotalPrice(crudedJson.getUnit_price(), premiumRate + 1, crudedJson.getWeight()), eachPrice);
                    }
                }

                // Totals scale with the dose count: the 9.9 and 30 g example with num 3 shows 29.7
                // and 90 g.
                double totalAmount = DoubleUtil.mul(eachPrice, num);
                double count = DoubleUtil.mul(weight, num);
                TextView tvTotalWeight = rootView.findViewById(R.id.tvTotalWeight);
                tvTotalWeight.setText("共" + herbsList.size() + "味药材，总重量" + count + "g");
                TextView drugAmount = rootView.findViewById(R.id.drug_amount);
                drugAmount.setText(currency.format(totalAmount));

            } catch (Exception e) {
                // A bad number string, or a card with no checked form, ends up here. The previous
                // totals stay on screen while the dose text above is already updated.
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the label for the value. Callers pass 0..3 from presets, from the sheet or from a
     * restored record.
     */
    private void checkCfjsf(int value) {
        mCfjsf = value;
        mTvCfjsfValue.setText(CFJSF_LABELS[value]);
    }

    /**
     * Programmatic setChecked is not a press, so onFymxVisibleChecked ignores it and nothing is
     * saved again.
     */
    private void checkFymxVisible(boolean showMx) {
        mFymxVisible = showMx;
        if (mRgFymxVisible != null) {
            int id = showMx ? R.id.rb_fymx_show : R.id.rb_fymx_hide;
            ((RadioButton) mRgFymxVisible.findViewById(id)).setChecked(true);
        }
    }

    /**
     * Works like checkFymxVisible; true checks the show button.
     */
    private void checkNumVisible(boolean showNum) {
        mNumVisible = showNum;
        if (mRgNumVisible != null) {
            int id = showNum ? R.id.rb_num_show : R.id.rb_num_hide;
            ((RadioButton) mRgNumVisible.findViewById(id)).setChecked(true);
        }
    }

    /**
     * Relies on the group's children being ordered none, priced-only, all, so the value doubles as
     * a child index. A value outside the group's range is still stored, but no button changes.
     */
    private void checkPatientVisible(int value) {
        mPatientVisible = value;
        if (mRgPatientVisible != null && value >= 0 && value < mRgPatientVisible.getChildCount()) {
            ((RadioButton) mRgPatientVisible.getChildAt(value)).setChecked(true);
        }
    }

    /**
     * 创建多处方
     * @param isCreate
     */
    private void createPrescription(boolean isCreate) {
        // isCreate true is the submit path, with full validation and the confirmation dialog.
        // isCreate false comes from the back dialog and fills the request for the draft. Each
        // failed check shows a toast naming the card and returns without sending or saving.
        if (mCmprVO == null) {
            mCmprVO = new CreateMorePrescriptionReqVO();
        }
        if (mMedicalTreatmentEntity != null) {
            mCmprVO.setOor_id(mMedicalTreatmentEntity.getOor_id());
            mCmprVO.setO_id(mMedicalTreatmentEntity.getO_id());
            mCmprVO.setP_uid(mMedicalTreatmentEntity.getP_uid());
        }
        // A p_uid from the intent or a loaded case overrides the medical treatment's uid, and a
        // "family member" answer then clears it.
        if (!TextUtils.isEmpty(p_uid)) {
            mCmprVO.setP_uid(p_uid);
        }
        if (!tiaofangForSelf) {
            mCmprVO.setP_uid("");
        }
        // The patient record id falls back from pid to id.
        if (mPatientInfoBean != null) {
            String pat_id = mPatientInfoBean.getPid();
            if (TextUtils.isEmpty(pat_id)) {
                pat_id = mPatientInfoBean.getId();

            }
            mCmprVO.setPat_id(pat_id);
        }
        mCmprVO.setD_id(d_id);
        mCmprVO.setM_cost(mEtFees.getText().toString().trim());
        mCmprVO.setM_ctx(mEtDiagnosis.getText().toString().trim());
        mCmprVO.setNew_m_note(mTvDoctorAdvice.getText().toString().trim());
        mCmprVO.setPhar_notes(mTvPharNotes.getText().toString().trim());
        mCmprVO.setPatient_name(mEtPatientName.getText().toString().trim());
        mCmprVO.setPatient_sex(mRbNan.isChecked() ? "男" : mRbNv.isChecked() ? "女" : "");
        mCmprVO.setPatient_age_month(mEtM.getText().toString().trim());
        mCmprVO.setPatient_age_year(mEtY.getText().toString().trim());
        mCmprVO.setPatient_visible(getPatientVisible());
        mCmprVO.setFymx_isshow(mFymxVisible ? 1 : 0);
        mCmprVO.setNum_isshow(mNumVisible ? 1 : 0);
        mCmprVO.setCfjsf(getCfjsf());
        // The display choices are saved as presets for the next prescription. The older preis_show
        // and priceinfo_isshow fields are sent as null; restorePrescriptionSettings reads them
        // only when the newer fields are absent.
        savePrescriptionSettings();
        mCmprVO.setPreis_show(null);
        mCmprVO.setPriceinfo_isshow(null);

        //配送方式
        if (mRbDelivery.isChecked()) {
            mCmprVO.setDispatching_type("1");
            mCmprVO.setExpress_type(express_type);
            mCmprVO.setExpress(express);
        }
        if (mRbRecovery.isChecked()) {
            mCmprVO.setDispatching_type("2");
        }
        mCmprVO.setAddress(mTvAddressDetail.getText().toString().trim());
        ArrayList<String> titles = new ArrayList<>();

        List<CreateMorePrescriptionReqVO.MoJsonBean> moJson = new ArrayList<>();
        // i is 1-based, so toasts name the cards 处方1, 处方2 in screen order.
        for (int i = 1; i < mLlNewContainer.getChildCount() + 1; i++) {
            View rootView = mLlNewContainer.getChildAt(i - 1);

            if (isCreate) {
                // On submit, prompt stops at the first card missing a form, a granule brand or a
                // decoction bag count.
                if (prompt(rootView, i)) {
                    return;
                }

            }
            CreateMorePrescriptionReqVO.MoJsonBean bean = new CreateMorePrescriptionReqVO.MoJsonBean();
            Typeprice typeprice = getRootViewTypeprice(rootView);
            // A card with no checked form is left out of moJson; on submit, prompt has already
            // stopped such a card.
            if (typeprice != null) {
                String tc_name = typeprice.getTc_name();
                titles.add(tc_name);
                // full_m_data is form, type and spec joined by colons, skipping empty parts: form
                // A, type B, spec C gives "A:B:C", and no spec gives "A:B". resetView splits this
                // string on ":" to rebuild a card.
                StringBuilder builder = new StringBuilder();
                builder.append(tc_name);

                String numOfBags = ""; // 汤药袋数
                // Decoctions need a bag count on submit; an empty count or "0" is refused.
                if (TextUtils.equals(typeprice.getTc_name(), "汤药")) {
                    numOfBags = ((EditText) rootView.findViewById(R.id.et_num)).getText().toString().trim();
                    if (isCreate) {
                        if (TextUtils.isEmpty(numOfBags) || StringUtils.equals(numOfBags, "0")) {
                            ToastUtils.showLong("处方" + i + "：汤药袋数为空");
                            return;
                        }
                    }
                }
                bean.setNumofbags(numOfBags);

                if (TextUtils.equals(typeprice.getTc_name(), "颗粒")) {
                    KeliBrandEntity keliBrandEntity = getRootViewKeliBrand(rootView);
                    if (keliBrandEntity == null) {
                        if (isCreate) {
                            ToastUtils.showLong("处方" + i + "：请选择颗粒品牌");
                            return;
                        }
                    }
                    if (keliBrandEntity != null) {
                        bean.setBrand_id(keliBrandEntity.getBrand_id());
                        bean.setBrand_name(keliBrandEntity.getBrand_name());
                    }
                }
                String tv_type = ((TextView) rootView.findViewById(R.id.tvType)).getText().toString();
                if (isCreate) {
                    if (TextUtils.isEmpty(tv_type)) {
                        ToastUtils.showLong("处方" + i + "：请选择类型");
                        return;
                    }
                }
                // A spec is required only when the chosen subtype defines spec options.
                TypepriceChildren children = getRootViewTypepriceChildren(rootView);
                String tv_spec = ((TextView) rootView.findViewById(R.id.tvSpec)).getText().toString().trim();
                if (isCreate) {
                    if (!TextUtils.isEmpty(children.getSpec()) && TextUtils.isEmpty(tv_spec)) {
                        ToastUtils.showLong("处方" + i + "：请选择规格");
                        return;
                    }
                }
                if (!StringUtils.isEmpty(tv_type)) {
                    builder.append(":");
                    builder.append(tv_type);
                }

                if (!StringUtils.isEmpty(tv_spec)) {
                    builder.append(":");
                    builder.append(tv_spec);
                }
                bean.setFull_m_data(builder.toString());
                // This dose check runs for drafts too, so saving on back also stops here when a
                // card has no dose or 0.
                String str_dose = ((TextView) rootView.findViewById(R.id.tv_according_number)).getText().toString().trim();
                if (TextUtils.isEmpty(str_dose) || TextUtils.equals(str_dose, "0")) {
                    ToastUtils.showLong("处方" + i + "：请选择剂数");
                    return;
                }
                bean.setM_num(str_dose);
                bean.setPy_id(getRootViewDrugstoPyId(rootView));
                bean.setPy_name(((TextView) rootView.findViewById(R.id.tv_pharmacy)).getText().toString());

                RadioGroup rg_fuyong = rootView.findViewById(R.id.rg_fuyong);
                RadioButton rb_fuyong = rootView.findViewById(rg_fuyong.getCheckedRadioButtonId());
                bean.setM_take(rb_fuyong.getText().toString());
                // Photo-order cards need the uploaded file name in photoTag. Right after picking,
                // the tag holds a Uri until getImageUploadData replaces it with a String, so a
                // submit before the upload finishes is refused here.
                if (mFromFlag == 1) {
                    Object tag = rootView.findViewById(R.id.photoTag).getTag();
                    if (tag instanceof String) {
                        bean.setM_pic((String) tag);
                    } else {
                        ToastUtils.showLong("处方" + i + "：请上传图片");
                        return;
                    }
                } else {
                    List<CrudedJson> herbsList = getRootViewCrudedJson(rootView);
                    if (isCreate) {
                        if (CollectionUtils.isEmpty(herbsList)) {
                            ToastUtils.showLong("处方" + i + "：请选择药材");
                            return;
                        }

                        // Names of herbs the pharmacy no longer stocks, taken from the card's
                        // tv_prescription tag, block the submit and are listed in the toast.
                        String[] lacksNameArr = getRootViewLackNameArr(rootView);
                        if (lacksNameArr.length > 0) {
                            ToastUtils.showLong("处方" + i + "：" + TextUtils.join(",", lacksNameArr) + "已下架，请重新选择");
                            return;
                        }
                    }

                    if (isCreate) {
                        //常用处方
                        CheckBox save_prescription = rootView.findViewById(R.id.save_prescription);
                        if (save_prescription.isChecked()) {
                            //填写名称
                            TextView tvSave = rootView.findViewById(R.id.prescription_name);
                            if (TextUtils.isEmpty(tvSave.getText().toString().trim())) {
                                ToastUtils.showLong("处方" + i + "：请填写常用处方名称");
                                return;
                            }
                        }
                        // The diagnosis is page-wide but checked inside the herb-card branch, so
                        // it is required only when a non-photo card reaches this point.
                        String diagnosis = mEtDiagnosis.getText().toString().trim();
                        if (TextUtils.isEmpty(diagnosis)) {
                            ToastUtils.showLong("请输入诊断信息");
                            return;
                        }
                    }
                    // pname and commonly_preName both come from the same name field, and
                    // pre_is_commonly mirrors the save checkbox.
                    CreateMorePrescriptionReqVO.MoJsonBean.PreJsonBean pre_json = new CreateMorePrescriptionReqVO.MoJsonBean.PreJsonBean();
                    pre_json.setPname(((EditText) rootView.findViewById(R.id.prescription_name)).getText().toString());
                    pre_json.setPctx("");

                    CheckBox save_prescription = rootView.findViewById(R.id.save_prescription);
                    if (save_prescription.isChecked()) {
                        pre_json.setPre_is_commonly("1");
                    } else {
                        pre_json.setPre_is_commonly("0");
                    }

                    pre_json.setCommonly_preName(((TextView) rootView.findViewById(R.id.prescription_name)).getText().toString());
                    pre_json.setCruded_json(herbsList);

                    bean.setPreJson(pre_json);

                }
                //是否新标颗粒 1-是新标 0-否
                if (TextUtils.equals(typeprice.getTc_name(), "颗粒")) {
                    bean.setIs_conversion(Integer.parseInt(is_convert));
                } else {
                    bean.setIs_conversion(0);
                }
                moJson.add(bean);
            }
        }
        mCmprVO.setMoJson(moJson);
        // Submitting shows the chosen forms for confirmation. A draft save, or a create tap while
        // a request is in flight, instead stores the request locally and closes the screen.
        if (isCreate && !isCreatePrescription) {

            String t = TextUtils.join(",", titles);
            SpannableString spannableString = new SpannableString("您当前选择的剂型为：" + t + "，是否确认创建？");
            ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#00BE96"));
            // The span starts at 10, the length of the fixed prefix, and covers the joined titles:
            // for "汤药,颗粒" (5 characters) it colours characters 10 to 15.
            spannableString.setSpan(color, 10, 10 + t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            CommonDialog dialog = new CommonDialog(self, spannableString, (dialog12, yes) -> confirmPrescriptionCreate(dialog12, yes));
            dialog.show();
        } else {
            saveLocal();
            finish();
        }

    }

    private void onPrescriptionRowClick(View rootView, View view) {
        startSelectYaoCaiActivity(rootView);
    }

    private void onAddressTypeChecked(RadioGroup group, int checkedId) {
        syncRecoveryTips(checkedId);
    }

    /**
     * 处理拍照展示图片
     */
    private void dealCamera() {
        // Each shot gets a new timestamped file. Below API 24 the camera receives a file Uri. From
        // API 24 on it receives a FileProvider content Uri, because the platform refuses to expose
        // file Uris to other apps there.
        if (hasSdcard()) {
            fileUri = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + System.currentTimeMillis() + ".jpg");
            imageUri = Uri.fromFile(fileUri);
            //为了适配7.0
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(self, "com.yx.tongjun.fileprovider", fileUri);
            }
            PhotoUtils.takePicture(self, imageUri, RC_CAMERA);
        } else {
            ToastUtils.showLong("请为设备插入SD卡！");
        }
    }


    /**
     * Clears the in-flight flag and, outside photo-order mode, deletes the draft. A returned mid
     * means the case exists: photo orders first show a notice that the picture must be priced
     * before payment, and other modes open the details at once. An empty mid means a signature is
     * needed: the signature status is requested and a dialog with the returned list is prepared.
     */
    public void getAddMedicalCaseData(AddMedicalCaseRespVO addMedicalCaseRespVO) {
        isCreatePrescription = false;
        if (mFromFlag != 1) {
            SPUtils.getInstance().remove(K_S_DATA_2);
        }

        if (addMedicalCaseRespVO != null) {
            String mid = addMedicalCaseRespVO.getMid();
            if (!TextUtils.isEmpty(mid)) {
                if (mFromFlag == 1) {
                    IKnowCommonDialog dialog = new IKnowCommonDialog(this, "医案创建成功，由于您提交的医案含有图片，请待后台计算好以后再进行支付", (dialog1, yes) -> openDetailsAfterCreate(mid, dialog1, yes));
                    dialog.show();
                } else {
                    enterDetails(mid);
                }
            } else {
                getDualSigna();
                mCommonButtonDialog = new CommonButtonDialog(this, R.style.BottomDialogStyle, addMedicalCaseRespVO.getList(), (dialog, yes) -> confirmSignedPrescription(dialog, yes));
            }
        }

    }

    /**
     * Finishes this screen, so going back from the details does not return to the form.
     */
    private void enterDetails(String mid) {
        Intent intent = new Intent(this, MedicalCasesDetailActivity.class);
        intent.putExtra(EXTRA_MID, mid);
        startActivity(intent);
        finish();
    }

    private void onRemovePrescriptionClick(View rootView, View view) {
        mLlNewContainer.removeView(rootView);
    }

    private void onCreatePrescriptionClick(View v) {
        createPrescription(true);
    }

    /**
     * Depth-first search for a shown EditText whose on-screen bounds contain the raw touch point.
     * Children are visited from last to first, so views drawn on top are checked first, and
     * subtrees that are not visible are skipped.
     */
    @Nullable
    private View findTextInputAt(View root, float rawX, float rawY) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof EditText) {
            if (!root.isShown()) return null;
            int[] loc = new int[2];
            root.getLocationOnScreen(loc);
            boolean inX = rawX >= loc[0] && rawX <= loc[0] + root.getWidth();
            boolean inY = rawY >= loc[1] && rawY <= loc[1] + root.getHeight();
            return (inX && inY) ? root : null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = findTextInputAt(group.getChildAt(i), rawX, rawY);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * Fetches the granule brands of the card's pharmacy, keeps the list in the ll_kelipinpai tag
     * and opens the brand picker from that list.
     */
    private void getBrandLists(View rootView) {
        ElectronicPrescriptionPresenter.getBrandLists(this, getRootViewDrugstoPyId(rootView), new BaseObserver<List<KeliBrandEntity>>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<List<KeliBrandEntity>> listBaseResponseVO) {
                rootView.findViewById(R.id.ll_kelipinpai).setTag(listBaseResponseVO.getData());
                setBrandListData(rootView);
            }
        });
    }

    /**
     * 获取处方笺去向 0=不放，1=放显示药名和剂量，2=放显示药名，3=放不显示药名和计量
     */
    private int getCfjsf() {
        return mCfjsf;
    }

    /**
     * Loads the form's subtypes for the card's pharmacy and caches them on the Typeprice held in
     * the chip tag. With type null this is a fresh form choice, and the card is reset through
     * setTypepriceContentView. With a type name this is a restore: the matching subtype becomes
     * the card's llType tag and its tip text is shown. No match leaves the card's subtype
     * unchanged.
     */
    private void getChildrenOftypeprice(RadioButton rb, View rootView, String type) {
        Object typeprice2 = rb.getTag();
        if (typeprice2 instanceof Typeprice) {
            Typeprice typeprice = (Typeprice) typeprice2;
            ElectronicPrescriptionPresenter.getChildrenOftypeprice(this, getRootViewDrugstoPyId(rootView), typeprice.getTc_id(), new BaseObserver<ArrayList<TypepriceChildren>>(this, true) {
                @Override
                public void onSuccess(BaseResponseVO<ArrayList<TypepriceChildren>> result) {
                    ArrayList<TypepriceChildren> data = result.getData();
                    typeprice.setChildren(data);
                    rb.setTag(typeprice);
                    if (type == null) {
                        setTypepriceContentView(typeprice, rootView);
                    } else {
                        for (TypepriceChildren children : data) {
                            if (StringUtils.equals(type, children.getType())) {
                                rootView.findViewById(R.id.llType).setTag(children);
                                TextView tv_tishi = rootView.findViewById(R.id.tv_tishi);
                                String ctx = children.getCtx();
                                if (TextUtils.isEmpty(ctx)) {
                                    tv_tishi.setVisibility(View.GONE);
                                } else {
                                    tv_tishi.setVisibility(View.VISIBLE);
                                    tv_tishi.setText("温馨提示：\n" + ctx);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * With a stored signature image, the prepared dialog is shown with it. Without one, the
     * signing screen opens, and its "action_order_sign" broadcast calls this method again so the
     * flow continues. A finishing activity skips both.
     */
    private void getDualSigna() {
        ElectronicPrescriptionPresenter.getDualSigna(this, new BaseObserver<ShowSignRespVO>(this, true) {
            @Override
            public void onSuccess(final BaseResponseVO<ShowSignRespVO> baseResponseVO) {
                ShowSignRespVO data = baseResponseVO.getData();
                if (isFinishing()) {
                    return;
                }
                if (!TextUtils.isEmpty(data.getSignSrc())) {
                    mCommonButtonDialog.setImage_sign(data.getSignSrc());

                    mCommonButtonDialog.show();
                } else {
                    startActivity(OrderSignActivity.class);
                }
            }
        });
    }

    /**
     * Installs a herb list on a card. It switches to the list layout and fills a default name of
     * patient name, dash and current time when the name is empty. It stores the list in the
     * recycler tag for the getRootView helpers and recomputes totals through calcNum. A null or
     * empty list changes nothing, and lack names replace the tag only when non-empty, so callers
     * clear the tag first.
     */
    private void getHerbsInformation(List<CrudedJson> herbsList, String[] lackArr, String name, View rootView) {
        if (CollectionUtils.isEmpty(herbsList)) {
            return;
        }
        RecyclerView recycler_view = rootView.findViewById(R.id.recycler_view);
        if (herbsList.size() > 0) {
            rootView.findViewById(R.id.prescription).setVisibility(View.GONE);
            rootView.findViewById(R.id.editor_herbs).setVisibility(View.GONE);
            rootView.findViewById(R.id.prescription_rl).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.drug_amount_rl).setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.prescription).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.editor_herbs).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.prescription_rl).setVisibility(View.GONE);
            rootView.findViewById(R.id.drug_amount_rl).setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
        }
        //常用处方名字
        EditText editText = rootView.findViewById(R.id.prescription_name);
        if (!TextUtils.isEmpty(name)) {
            editText.setText(name);
        }
        if (StringUtils.isEmpty(editText.getText().toString().trim())) {
            StringBuilder builder = new StringBuilder();
            String patientName = mEtPatientName.getText().toString().trim();
            if (!StringUtils.isEmpty(patientName)) {
                builder.append(patientName);
                builder.append("-");
            }
            builder.append(TimeUtil.getMyCurrentSystemTime());
            editText.setText(builder.toString());
        }

        Typeprice typeprice = getRootViewTypeprice(rootView);
        String typeName = "";
        if (typeprice != null) {
            typeName = typeprice.getTc_name();
        }
        HerbsListAdapter adapter = new HerbsListAdapter(self, herbsList, premiumRate, typeName);
        recycler_view.setAdapter(adapter);
        recycler_view.setTag(herbsList);
        if (lackArr != null && lackArr.length > 0) {
            adapter.setLackArr(lackArr);
            rootView.findViewById(R.id.tv_prescription).setTag(lackArr);
        }

        TextView num_et = rootView.findViewById(R.id.tv_according_number);
        String num = num_et.getText().toString().trim();
        int num_int;
        try {
            num_int = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            LogUtils.e(e.getMessage());
            ToastUtils.showLong("剂型数量异常");
            return;
        }

        calcNum(rootView, num_int);
    }

    /**
     * A positive all-digit m_num is used, capped at 999: "5" gives 5 and "1200" gives 999. Null,
     * empty, "0", non-digit text, and digits too large for an int (the parse throws) all fall back
     * to PrescriptionConfig's default dose.
     */
    private int getInitDose(CreateMorePrescriptionReqVO.MoJsonBean bean) {
        if (bean != null) {
            String doseStr = bean.getM_num();
            if (!TextUtils.isEmpty(doseStr) && TextUtils.isDigitsOnly(doseStr)) {
                try {
                    int dose = Integer.parseInt(doseStr);
                    if (dose >= 1) {
                        return Math.min(dose, 999);
                    }
                } catch (NumberFormatException e) {
                    LogUtils.e(e.getMessage());
                }
            }
        }
        return PrescriptionConfig.getDefaultDose();
    }

    /**
     * 按所选剂型获取默认药房，不支持时询问是否切换药房
     * @param rb
     * @param rootView
     */
    private void getNewOneDrugsto(RadioButton rb, View rootView) {
        // Asks for the default pharmacy of the chosen form, given the card's current pharmacy. If
        // it is the same pharmacy, it is applied at once and the subtypes are loaded. A different
        // pharmacy needs the user's consent, and refusing clears the chip group, leaving the card
        // with no form.
        Object typeprice1 = rb.getTag();
        Typeprice typeprice = (Typeprice) typeprice1;
        String tc_id = typeprice.getTc_id();
        String rootViewDrugstoPyId = getRootViewDrugstoPyId(rootView);
        ElectronicPrescriptionPresenter.getNewOneDrugsto(this, rootViewDrugstoPyId, tc_id, new BaseObserver<DrugstoEntity>(this, true) {
            private void onSwitchDrugstoChoice(View rootView, DrugstoEntity data, RadioButton rb, Dialog dialog, boolean yes) {
                if (yes) {
                    setDrugsto(rootView, Collections.singletonList(data), data);
                    getChildrenOftypeprice(rb, rootView, null);
                    rb.setChecked(true);
                } else {
                    RadioGroup RG_gridview1 = (RadioGroup) rb.getParent();
                    RG_gridview1.clearCheck();
                }
            }

            @Override
            public void onSuccess(final BaseResponseVO<DrugstoEntity> baseResponseVO) {
                final DrugstoEntity data = baseResponseVO.getData();
                if (data == null) {
                    ToastUtils.showLong("没有默认药房，请联系客服。");
                } else {
                    if (Objects.equals(rootViewDrugstoPyId, data.getPy_id())) {
                        setDrugsto(rootView, Collections.singletonList(data), data);
                        getChildrenOftypeprice(rb, rootView, null);
                    } else {
                        CommonDialog commonDialog = new CommonDialog(self, "您选择的剂型在当前药库不支持，切换后将为您自动匹配到新的药库，确定要切换吗？",
                                (dialog, yes) -> onSwitchDrugstoChoice(rootView, data, rb, dialog, yes));
                        commonDialog.setPositiveButton("是");
                        commonDialog.setNegativeButton("否");
                        commonDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Re-prices the card's herbs for its pharmacy and, for granules, for its brand. isKe is
     * written on each herb object in place, so the list held in the recycler tag changes too
     * before it is sent. Does nothing without herbs or without a checked form.
     */
    private void getNewPycrudedJsonInfo(View rootView) {
        List<CrudedJson> herbsList = getRootViewCrudedJson(rootView);
        if (herbsList.isEmpty()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pyId", getRootViewDrugstoPyId(rootView));
        Typeprice rootViewTypeprice = getRootViewTypeprice(rootView);
        if (rootViewTypeprice == null) {
            return;
        }
        int isKe = 0;
        if (StringUtils.equals(rootViewTypeprice.getTc_name(), "颗粒")) {
            isKe = 1;
            KeliBrandEntity rootViewKeliBrand = getRootViewKeliBrand(rootView);
            if (rootViewKeliBrand != null && !StringUtils.isEmpty(rootViewKeliBrand.getBrand_id())) {
                map.put("brandId", rootViewKeliBrand.getBrand_id());
            }
        }
        map.put("isKe", isKe);
        int size = herbsList.size() - 1;
        while (size >= 0) {
            herbsList.get(size).isKe = isKe;
            size--;
        }
        map.put("cruded_json", herbsList);
        ElectronicPrescriptionPresenter.getNewPycrudedJsonInfo(self, map, new BaseObserver<NewPycrudedJsonInfo>(self, true) {
            @Override
            public void onSuccess(BaseResponseVO<NewPycrudedJsonInfo> data) {
                setNewPycrudedJsonInfo(data.getData(), rootView);
            }
        });
    }

    /**
     * Prefills patient fields from the server. Name, ages and address are replaced only by
     * non-empty values. Both gender buttons are set from an exact match, so an unknown value
     * unchecks them. mPatientInfoBean changes only when the record has an address.
     */
    private void getNewSuffererInfo(String pid) {
        ElectronicPrescriptionPresenter.getNewSuffererInfo(this, pid, new BaseObserver<PatientInformationEntity>(this, false) {
            @Override
            public void onSuccess(BaseResponseVO<PatientInformationEntity> data) {
                PatientInformationEntity patientInformationEntity = data.getData();
                if (patientInformationEntity != null) {
                    String name = patientInformationEntity.getPatient_name();
                    if (!TextUtils.isEmpty(name)) {
                        mEtPatientName.setText(name);
                    }
                    mRbNan.setChecked(StringUtils.equals("男", patientInformationEntity.getPatient_sex()));
                    mRbNv.setChecked(StringUtils.equals("女", patientInformationEntity.getPatient_sex()));
                    String age_y = patientInformationEntity.getPatient_age_year();
                    if (!TextUtils.isEmpty(age_y)) {
                        mEtY.setText(age_y);
                    }
                    String age_m = patientInformationEntity.getPatient_age_month();
                    if (!TextUtils.isEmpty(age_m)) {
                        mEtM.setText(age_m);
                    }
                    if (patientInformationEntity.getPatInfo() != null && !TextUtils.isEmpty(patientInformationEntity.getPatInfo().getPaddress())) {
                        mPatientInfoBean = patientInformationEntity.getPatInfo();
                        mTvAddressDetail.setText(patientInformationEntity.getPatInfo().getPaddress());
                    }
                }
            }
        });
    }

    /**
     * Text that is not a number becomes 0, which calcNum shows with the minus button disabled.
     */
    private void getNumberData(Message msg, View rootView) {
        String data = msg.obj.toString();
        int number = 0;
        try {
            number = Integer.parseInt(data);
        } catch (NumberFormatException e) {
            LogUtils.e(e.getMessage());
        }

        calcNum(rootView, number);
    }

    /**
     * 获取患者可见药价 0=不发，1=只发有价，2=全都发
     */
    private int getPatientVisible() {
        return mPatientVisible;
    }

    /**
     * Returns the list object held in the recycler tag itself, not a copy, so changes made by
     * callers update the card. With no list in the tag it returns a new empty list.
     */
    private List<CrudedJson> getRootViewCrudedJson(View rootView) {
        List<CrudedJson> list = new ArrayList<>();
        Object tag = rootView.findViewById(R.id.recycler_view).getTag();
        if (tag instanceof List) {
            list = (List<CrudedJson>) tag;
        }
        return list;
    }

    /**
     * Pharmacy id of the card, or null for a card that has none yet.
     */
    private String getRootViewDrugstoPyId(View rootView) {
        String py_id = null;
        Object tag = rootView.findViewById(R.id.tv_pharmacy).getTag();
        if (tag instanceof String) {
            py_id = (String) tag;
        }
        return py_id;
    }

    private KeliBrandEntity getRootViewKeliBrand(View rootView) {
        KeliBrandEntity keliBrandEntity = null;
        Object object = rootView.findViewById(R.id.tv_keliName).getTag();
        if (object instanceof KeliBrandEntity) {
            keliBrandEntity = (KeliBrandEntity) object;
        }
        return keliBrandEntity;
    }

    /**
     * Returns an empty array when no lack names are stored.
     */
    private String[] getRootViewLackNameArr(View rootView) {
        String[] lackNameArr = {};
        Object tag = rootView.findViewById(R.id.tv_prescription).getTag();
        if (tag instanceof String[]) {
            lackNameArr = (String[]) tag;
        }
        return lackNameArr;
    }

    private double getRootViewTotalPrice(View rootView) {
        double crudedPrice = 0;
        List<CrudedJson> herbsList = getRootViewCrudedJson(rootView);
        if (herbsList.size() > 0) {
            for (CrudedJson crudedJson : herbsList) {
                crudedPrice = DoubleUtil.sub(Double.parseDouble(crudedJson.getUnit_price()), crudedPrice);
            }
        }
        return crudedPrice;
    }

    /**
     * With no chip checked the group reports -1, findViewById finds nothing and null is returned;
     * callers treat null as "no form chosen".
     */
    private Typeprice getRootViewTypeprice(View rootView) {
        RadioGroup RG_gridview = (RadioGroup) rootView.findViewById(R.id.RG_gridview);
        int checkedRadioButtonId = RG_gridview.getCheckedRadioButtonId();
        RadioButton childAt = (RadioButton) rootView.findViewById(checkedRadioButtonId);
        if (childAt != null && childAt.isChecked()) {
            Object tag = childAt.getTag();
            if (tag instanceof Typeprice) {
                return (Typeprice) tag;
            }
        }
        return null;
    }

    /**
     * Subtype chosen for the card, or null before a subtype is picked or after
     * setTypepriceContentView clears it.
     */
    private TypepriceChildren getRootViewTypepriceChildren(View rootView) {
        TypepriceChildren children = null;
        Object tag = rootView.findViewById(R.id.llType).getTag();
        if (tag instanceof TypepriceChildren) {
            children = (TypepriceChildren) tag;
        }
        return children;
    }

    /**
     * The first card appears only after this request succeeds with a non-empty list, because the
     * chips are built from mTypeprices.
     */
    private void getTypepriceClass() {
        ElectronicPrescriptionPresenter.getTypepriceClass(this, new BaseObserver<ArrayList<Typeprice>>(this, true) {
            @Override
            public void onSuccess(final BaseResponseVO<ArrayList<Typeprice>> baseResponseVO) {
                mTypeprices = baseResponseVO.getData();
                if (mTypeprices.isEmpty()) {
                    ToastUtils.showLong("剂型大分类获取为空");
                } else {
                    setTypepriceData();
                }
            }
        });
    }

    private void getYiAnDetail(String mid, View rootView) {
        // Loads an existing case into the given card; a null card, meaning no card has been added
        // yet, is ignored.
        if (rootView == null) {
            return;
        }
        ElectronicPrescriptionPresenter.getYiAnDetail1(this, mid, new BaseObserver<YiAnDetailEntity>(this, true) {
            @Override
            public void onSuccess(final BaseResponseVO<YiAnDetailEntity> baseResponseVO) {
                setDetailsMedicalCase(baseResponseVO.getData(), rootView);
            }
        });
    }

    private void onCommonlyUsedClick(View rootView, View view) {
        onItemClickPrescription(6, rootView);
    }

    private void onBackButtonClick(View v) {
        onBackPressed();
    }

    public static boolean hasSdcard() {
        // True when external storage is mounted; both photo paths check it.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public void getUserPyID() {
    }

    @Override
    protected void initData() {
        // Runs after initView, so the views it fills exist. A medical treatment record replaces
        // premiumRate with its own ratio, which must parse as a number, and maps sex "1" and "2"
        // to the two buttons. In re-prescription modes with a real patient uid ("0" counts as
        // none), the same-patient question is asked. The fee defaults to the user's maximum
        // consultation fee when that is set and not "0".
        Intent intent = getIntent();
        mFromFlag = intent.getIntExtra(EXTRA_ACTIVITY_FROM_FLAG, 0);
        TextView title_text = findViewById(R.id.title_text);
        title_text.setText(mFromFlag == 1 ? "拍单送药" : "电子处方");


        premiumRate = intent.getDoubleExtra(EXTRA_PRICE_INCREASE_RATIO, 0.0);

        p_uid = intent.getStringExtra(EXTRA_PATIENT_UID);
        if (!TextUtils.isEmpty(p_uid)) {
            getNewSuffererInfo(p_uid);
        }

        Serializable object = intent.getSerializableExtra(EXTRA_MEDICAL_TREATMENT);
        if (object instanceof MedicalTreatmentEntity) {
            mMedicalTreatmentEntity = (MedicalTreatmentEntity) object;
            // p_uid 为空时使用 medical_treatment 的 D_uid
            if (TextUtils.isEmpty(p_uid) && !TextUtils.isEmpty(mMedicalTreatmentEntity.getD_uid())) {
                p_uid = mMedicalTreatmentEntity.getD_uid();
            }
            premiumRate = Double.parseDouble(mMedicalTreatmentEntity.getPrice_increase_ratio());

            String name = mMedicalTreatmentEntity.getName();
            if (!TextUtils.isEmpty(name)) {
                mEtPatientName.setText(name);
            }
            mRbNan.setChecked(StringUtils.equals("1", mMedicalTreatmentEntity.getSex()));
            mRbNv.setChecked(StringUtils.equals("2", mMedicalTreatmentEntity.getSex()));

            String y = mMedicalTreatmentEntity.getPage_y();
            if (!TextUtils.isEmpty(y)) {
                mEtY.setText(y);
            }
            String m = mMedicalTreatmentEntity.getPage_m();
            if (!TextUtils.isEmpty(m)) {
                mEtM.setText(m);
            }
        }

        if (mFromFlag == 3 || mFromFlag == 4 || mFromFlag == 5) {
            if (!TextUtils.isEmpty(p_uid) && !TextUtils.equals("0", p_uid)) {
                CommonDialog dialog = new CommonDialog(this, "您是要给当前患者再次开方或者给其家人开方吗？", (dialog1, yes) -> chooseSelfForPrescription(dialog1, yes));
                dialog.setPositiveButton("是（自动关联到当前患者）");
                dialog.setNegativeButton("否（给其他患者开方）");
                dialog.show();
            }
        }

        String max_consultation = UserManager.getUser().getMax_consultation();
        if (!TextUtils.isEmpty(max_consultation) && !TextUtils.equals(max_consultation, "0")) {
            mEtFees.setText(UserManager.getUser().getMax_consultation());
        }

    }

    @Override
    protected void initView() {
        // Finds the shared page views and wires their listeners. The radio listeners are attached
        // before resetPrescriptionSettings checks buttons; that does not save again, because those
        // checks are not presses. The soft-keyboard listener hides the create button while the
        // keyboard is open.
        mScrollView = findViewById(R.id.ScrollView);
        mLlNewContainer = findViewById(R.id.llNewContainer);
        mEtDiagnosis = findViewById(R.id.diagnosis_et);
        mTvDiagnosisDetail = findViewById(R.id.tv_diagnosis_details);
        mEtFees = findViewById(R.id.et_fees);
        mTvDoctorAdvice = findViewById(R.id.doctor_advice_tv);
        mTvPharNotes = findViewById(R.id.phar_notes_tv);

        mRgPatientVisible = findViewById(R.id.rg_patient_visible);
        mRgFymxVisible = findViewById(R.id.rg_fymx_visible);
        mRgNumVisible = findViewById(R.id.rg_num_visible);
        mTvCfjsfValue = findViewById(R.id.tv_cfjsf_value);
        mRgPatientVisible.setOnCheckedChangeListener((group, checkedId) -> onPatientVisibleChecked(group, checkedId));
        mRgFymxVisible.setOnCheckedChangeListener((group, checkedId) -> onFymxVisibleChecked(group, checkedId));
        mRgNumVisible.setOnCheckedChangeListener((group, checkedId) -> onNumVisibleChecked(group, checkedId));
        resetPrescriptionSettings();
        findViewById(R.id.ll_cfjsf).setOnClickListener(v -> onCfjsfClick(v));
        findViewById(R.id.iv_patient_visible_help).setOnClickListener(v -> onPatientVisibleHelpClick(v));
        findViewById(R.id.iv_cfjsf_help).setOnClickListener(v -> onCfjsfHelpClick(v));

        mEtPatientName = findViewById(R.id.et_patient_name);
        mRbNan = findViewById(R.id.select_nan);
        mRbNv = findViewById(R.id.select_nv);
        mEtY = findViewById(R.id.et_y);
        mEtM = findViewById(R.id.et_m);
        EditTextInputLimits.mSetRegion(mEtY, 0, 200);
        EditTextInputLimits.mSetRegion(mEtM, 0, 12);

        mRbDelivery = findViewById(R.id.rb_delivery);
        mRbRecovery = findViewById(R.id.rb_recovery);
        mTvAddressDetail = findViewById(R.id.tv_address_detail);
        mRgAddress = findViewById(R.id.rg_address);
        mLlRecoveryTips = findViewById(R.id.ll_recovery_tips);
        mRgAddress.setOnCheckedChangeListener((group, checkedId) -> onAddressTypeChecked(group, checkedId));

        mCreatePrescription = findViewById(R.id.create_prescription);
        mCreatePrescription.setOnClickListener(v -> onCreatePrescriptionClick(v));

        findViewById(R.id.back_button).setOnClickListener(v -> onBackButtonClick(v));

        findViewById(R.id.tv_add_prescription).setOnClickListener(v -> onAddPrescriptionClick(v));

        findViewById(R.id.tv_diagnosis_details).setOnClickListener(v -> onDiagnosisClick(v));
        findViewById(R.id.add_goods_address).setOnClickListener(v -> onAddressClick(v));

        mTvDoctorAdvice.setOnClickListener(v -> onDoctorAdviceClick(v));

        mTvPharNotes.setOnClickListener(v -> onPharNotesClick(v));

        mHandler = new MyHandler(this);
        SoftKeyBoardListener.setListener(self, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                mCreatePrescription.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardShow(int height) {
                mCreatePrescription.setVisibility(View.GONE);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_GALLERY) {
                if (hasSdcard()) {
                    newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                    newFile = new File(NewPhotoUtils.compressImage(newUri.getPath()));
                } else {
                    ToastUtils.showLong("设备没有SD卡！");
                    return;
                }
            } else if (requestCode == RC_CAMERA) {
                newUri = imageUri;
                newFile = new File(NewPhotoUtils.compressImage(imageUri.getPath()));
                // From API 24 the capture Uri is a content Uri whose path is not a file path, so
                // the file is compressed from fileUri instead.
                if (Build.VERSION.SDK_INT >= 24) {
                    newFile = new File(NewPhotoUtils.compressImage(fileUri.getAbsolutePath()));
                }
            } else if (requestCode == 700) {
                mTvPharNotes.setText(data.getStringExtra("EXTRA_CONTENT"));
                return;
            } else if (requestCode == 800) {
                mTvDoctorAdvice.setText(data.getStringExtra("EXTRA_CONTENT"));
                return;
            }

            if (newUri != null) {
                if (mCurrentRootView != null) {
                    mCurrentRootView.findViewById(R.id.photoTag).setTag(newUri);
                    mCurrentRootView.findViewById(R.id.photo_ll).setVisibility(View.GONE);
                    mCurrentRootView.findViewById(R.id.photo_rl).setVisibility(View.VISIBLE);
                    Glide.with(this).load(newUri).into((ImageView) mCurrentRootView.findViewById(R.id.photo_select));

                    // The worker thread only posts START_UPLOAD. The handler was created on the
                    // main thread, so the upload call itself runs there.
                    new Thread(() -> requestImageUpload()).start();
                }
            }
        }
        // Address result 200 keeps an already set patient record and takes only the new address
        // text and delivery choice; result 300 below also replaces the record.
        if (requestCode == 3 && resultCode == 200) {
            express_type = data.getIntExtra("expressType", 0);
            express = data.getStringExtra("expressName");

            PatientInfoEntity patient = (PatientInfoEntity) data.getSerializableExtra("address");
            if (mPatientInfoBean == null) {
                mPatientInfoBean = patient;
            }
            mTvAddressDetail.setText(patient.getPaddress());
            String addresstype = data.getStringExtra("addresstype");

            if (addresstype != null) {
                if (addresstype.equals("1")) {
                    mRbDelivery.setChecked(true);
                } else if (addresstype.equals("2")) {
                    mRbRecovery.setChecked(true);
                }
            }
        }
        if (requestCode == 3 && resultCode == 300) {
            express_type = data.getIntExtra("expressType", 0);
            express = data.getStringExtra("expressName");
            PatientInfoEntity patient = (PatientInfoEntity) data.getSerializableExtra("address");
            mTvAddressDetail.setText(patient.getPaddress());
            String addresstype = data.getStringExtra("addresstype");

            if (addresstype != null) {
                if (addresstype.equals("1")) {
                    mRbDelivery.setChecked(true);
                } else if (addresstype.equals("2")) {
                    mRbRecovery.setChecked(true);
                }
            }
            mPatientInfoBean = patient;
        }
        // Herb selection returns the list and the pharmacy it used. The old lack names are cleared
        // before the list is installed, so they do not stick to the new herbs.
        if (requestCode == 5 && resultCode == 500 && mCurrentRootView != null) {
            List<CrudedJson> herbsData = (List<CrudedJson>) data.getSerializableExtra("herbsData");
            mCurrentRootView.findViewById(R.id.recycler_view).setTag(herbsData);
            DrugstoEntity drugsto = (DrugstoEntity) data.getSerializableExtra("drugsto");
            if (drugsto == null) {
                LogUtils.e("选择药材返回时缺少药房信息，跳过药房区域更新");
            } else {
                ((TextView) mCurrentRootView.findViewById(R.id.tv_pharmacy)).setText(drugsto.getName());
                mCurrentRootView.findViewById(R.id.tv_pharmacy).setTag(drugsto.getPy_id());
                mCurrentRootView.findViewById(R.id.tv_switch_pharmacy).setVisibility(View.VISIBLE);
                mCurrentRootView.findViewById(R.id.tv_switch_pharmacy).setTag(Collections.singletonList(drugsto));
            }
            mCurrentRootView.findViewById(R.id.tv_prescription).setTag(null);
            getHerbsInformation(herbsData, new String[]{}, null, mCurrentRootView);
        } else if (requestCode == 5 && resultCode == 500) {
            ToastUtils.showLong("页面已刷新，药材未能自动带入，请重新进入选择药材");
            LogUtils.e("选择药材返回时 mCurrentRootView 为空，药材未能带入");
        }
        // Common (6) and classic (7) templates bring herbs, removed-herb names and the template
        // name into the current card.
        if (requestCode == 6 && resultCode == 600 || (requestCode == 7 && resultCode == 700)) {
            PreData prescriptionDate = (PreData) data.getSerializableExtra("prescriptionDate");
            LacksData lacksData = (LacksData) data.getSerializableExtra("lacksData");


            getHerbsInformation(prescriptionDate.getCruded_json(), lacksData.getLacksNameArr(), prescriptionDate.getPname(), mCurrentRootView);
        }
        if (requestCode == 10 && resultCode == 100) {
            d_id = data.getStringExtra("zdid");
            String zdtitle = data.getStringExtra("zdtitle");
            if (!TextUtils.isEmpty(zdtitle)) {
                mTvDiagnosisDetail.setText(zdtitle);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Photo-order mode leaves at once; in other modes the user chooses between saving a draft
        // and discarding it.
        hideDigitalKeyboard();
        if (mFromFlag != 1) {
            new CommonDialog(self, "是否保存数据?", (dialog, yes) -> onSaveOnBackChoice(dialog, yes))
                    .setPositiveButton("保存")
                    .setNegativeButton("不保存")
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, which writes into the views. The form list request
        // starts the card setup. The conversion request stores is_qyxbhs and is_convert in
        // SharedPreferences, where calcNum, setNewPycrudedJsonInfo and setTypeData read them.
        setContentView(R.layout.activity_electronic_prescription);
        initView();
        initData();

        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("action_order_sign");
        mBaiduReceiver = new BaiduSDKReceiver();
        registerReceiver(mBaiduReceiver, iFilter);


        getTypepriceClass();

        ElectronicPrescriptionPresenter.getConvertType(this, new BaseObserver<ConvertTypeEntity>(this, true) {

            @Override
            public void onSuccess(BaseResponseVO<ConvertTypeEntity> convertTypeEntityBaseResponseVO) {
                LogUtils.d(GsonUtils.toJson(convertTypeEntityBaseResponseVO));
                ConvertTypeEntity data = convertTypeEntityBaseResponseVO.getData();
                SPUtils.getInstance().put("is_qyxbhs", data.is_qyxbhs);
                SPUtils.getInstance().put("is_convert", data.is_convert);
                if (StringUtils.equals("1", data.is_qyxbhs)) {
                    is_convert = data.is_convert;
                } else {
                    is_convert = "0";
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mBaiduReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the digital keyboard dialog when the screen leaves the foreground.
        hideDigitalKeyboard();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setData(String result) {

    }

    @Override
    public void setImageUploadError(Throwable e, String str) {
        // Shows the server text when one is given, otherwise a generic network message.
        String content = "网络出了差错,请稍后重试!";
        if (str != null) {
            content = str;
        }
        ToastUtils.showLong(content);
    }

    @Override
    public void getImageUploadData(ImageUploadRespVO data) {
        dismissLoading();
        if (data != null) {
            // Keeps the part of the server file name after the last backslash: "a\b\c.jpg" gives
            // "c.jpg", and a name without a backslash is kept whole, since lastIndexOf returns -1.
            // This String tag is what createPrescription accepts as an uploaded photo, and it is
            // written on whichever card mCurrentRootView holds when the response arrives.
            String fileNameStr = data.getFileName();
            mPicUrl = fileNameStr.substring(fileNameStr.lastIndexOf("\\") + 1);
            mCurrentRootView.findViewById(R.id.photoTag).setTag(mPicUrl);
        }
        ToastUtils.showLong("处方上传成功!");
    }

    @Override
    public void showError(Throwable e, String errorMsg) {

    }

    /**
     * Applies re-priced herbs from the server to the card. It rebuilds the adapter and the
     * recycler tag, shows dose × per-dose price, then lets calcNum recompute including weights.
     * Lack names from the response replace the tag, or clear it when there are none. A null or
     * empty response leaves the card as it was.
     */
    public void setNewPycrudedJsonInfo(NewPycrudedJsonInfo info, View rootView) {
        if (info != null && info.getMcruded_json().size() > 0) {
            List<CrudedJson> herbsList = info.getMcruded_json();
            double eachPrice = 0;//每个的价格
            for (CrudedJson crudedJson : herbsList) {
                if (TextUtils.equals(getRootViewTypeprice(rootView).getTc_name(), "颗粒")) {
                    String is_qyxbhs = SPUtils.getInstance().getString("is_qyxbhs", "0");
                    String isConvert = SPUtils.getInstance().getString("is_convert", "0");
                    if (StringUtils.equals("1", is_qyxbhs) && StringUtils.equals("1", isConvert)
                            && StringUtils.equals("1", crudedJson.getIsnewstandard()) && !TextUtils.isEmpty(crudedJson.getConversion())) {
                        double convertedWeight = DoubleUtil.mul(Double.parseDouble(crudedJson.getWeight()), Double.parseDouble(crudedJson.getConversion()));
                        eachPrice = DoubleUtil.sum(DoubleUtil.calcTotalPrice(crudedJson.getUnit_price(), premiumRate + 1, String.valueOf(convertedWeight)), eachPrice);
                        crudedJson.setHsweight(String.valueOf(convertedWeight));
                    } else {
                        eachPrice = DoubleUtil.sum(DoubleUtil.calcTotalPrice(crudedJson.getUnit_price(), premiumRate + 1, crudedJson.getWeight()), eachPrice);
                    }
                } else {
                    eachPrice = DoubleUtil.sum(DoubleUtil.calcTotalPrice(crudedJson.getUnit_price(), premiumRate + 1, crudedJson.getWeight()), eachPrice);
                }
            }
            HerbsListAdapter adapter = new HerbsListAdapter(self, herbsList, premiumRate, getRootViewTypeprice(rootView).getTc_name());
            RecyclerView recycler_view = rootView.findViewById(R.id.recycler_view);
            recycler_view.setTag(herbsList);
            recycler_view.setAdapter(adapter);
            String num = ((TextView) rootView.findViewById(R.id.tv_according_number)).getText().toString().trim();
            TextView drugAmount = rootView.findViewById(R.id.drug_amount);
            // An empty or "0" dose shows an amount of 0 and skips calcNum.
            if (!TextUtils.isEmpty(num) && !"0".equals(num)) {
                double totalAmount = DoubleUtil.mul(Double.parseDouble(num), eachPrice);
                drugAmount.setText(currency.format(totalAmount));
                calcNum(rootView, Integer.parseInt(num));
            } else {
                drugAmount.setText(currency.format(0.0));
            }
            if (info.getLacksNameArr() != null && info.getLacksNameArr().length > 0) {
                String[] lacksNameArr = info.getLacksNameArr();
                adapter.setLackArr(lacksNameArr);
                rootView.findViewById(R.id.tv_prescription).setTag(lacksNameArr);
            } else {
                rootView.findViewById(R.id.tv_prescription).setTag(null);
            }
        }
    }

    private void onSaveOnBackChoice(Dialog dialog, boolean yes) {
        // Saving runs createPrescription(false), which stores the draft and finishes unless a
        // check returns early. Not saving deletes any old draft and leaves through the base back
        // handling, which skips this dialog.
        dialog.dismiss();
        if (yes) {
            createPrescription(false);
        } else {
            SPUtils.getInstance().remove(K_S_DATA_2);
            super.onBackPressed();
        }
    }

    private void onChoosePhotoClick(View rootView, View view) {
        selectPhoto(rootView);
    }
    private void resetPrescriptionSettings() {
        // Reads presets, where -1 means never saved. Patient visibility and the paper slip default
        // to 0, fee details to hidden and quantities to shown; a stored 0 for quantities hides
        // them.
        SPUtils sp = SPUtils.getInstance();
        int pv = sp.getInt("preset_patient_visible", -1);
        checkPatientVisible(pv < 0 ? 0 : pv);
        int cfjsf = sp.getInt("preset_cfjsf", -1);
        checkCfjsf(cfjsf < 0 ? 0 : cfjsf);
        int fymx = sp.getInt("preset_fymx_isshow", -1);
        checkFymxVisible(fymx >= 0 && fymx == 1); // -1=未设置
        int numShow = sp.getInt("preset_num_isshow", -1);
        checkNumVisible(numShow < 0 || numShow == 1);
    }
    private void resetView(View rootView, DrugstoEntity drugsto, KeliBrandEntity keliBrandEntity, String typeprice1, String num, String m_take) {
        //隐藏
        rootView.findViewById(R.id.llType).setVisibility(View.GONE);
        rootView.findViewById(R.id.llSpec).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.tvType)).setText("");
        ((TextView) rootView.findViewById(R.id.tvSpec)).setText("");

        //其他，默认显示
        rootView.findViewById(R.id.llTangYao).setVisibility(View.GONE);
        rootView.findViewById(R.id.llOther).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.ll_kelipinpai).setVisibility(View.GONE);

        TextView tv_pharmacy = rootView.findViewById(R.id.tv_pharmacy);
        tv_pharmacy.setTag(drugsto.getPy_id());
        tv_pharmacy.setText(drugsto.getName());
        rootView.findViewById(R.id.tv_switch_pharmacy).setVisibility(View.VISIBLE);

        // Only the form part is required; a missing subtype or spec leaves those rows hidden.
        String[] split = typeprice1.split("\\:");
        String typeprice = split[0];

        if (TextUtils.isEmpty(typeprice)) {
            ToastUtils.showLong("大剂型分类为空：TXL");
            return;
        }
        RadioGroup gridView = rootView.findViewById(R.id.RG_gridview);

        // When a subtype name is present, the form's subtypes are fetched so the matching one can
        // become the card's subtype tag.
        for (int i = 0; i < gridView.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) gridView.getChildAt(i);
            if (TextUtils.equals(radioButton.getText(), typeprice)) {
                radioButton.setChecked(true);
                String typeprice3 = split.length > 1 ? split[1] : "";
                if (!StringUtils.isEmpty(typeprice3)) {
                    for (Typeprice typeprice2 : mTypeprices) {
                        if (StringUtils.equals(typeprice2.getTc_name(), typeprice)) {
                            getChildrenOftypeprice(radioButton, rootView, split[1]);
                        }
                    }

                }

            }
        }

        // The checked chip's tag is set again to the form object from mTypeprices with that name.
        Typeprice typeprice2 = null;
        for (Typeprice typeprice3 : mTypeprices) {
            if (StringUtils.equals(typeprice3.getTc_name(), typeprice)) {
                typeprice2 = typeprice3;
                break;
            }
        }
        RadioButton radioButton = rootView.findViewById(gridView.getCheckedRadioButtonId());
        if (radioButton != null) {
            radioButton.setTag(typeprice2);
        }
        // The type row stays hidden when the subtype has the form's own name, matching how
        // setTypepriceContentView handles single-subtype forms.
        if (split.length > 1) {
            ((TextView) rootView.findViewById(R.id.tvType)).setText(split[1]);
            if (StringUtils.equals(split[0], split[1])) {
                rootView.findViewById(R.id.llType).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.llType).setVisibility(View.VISIBLE);
            }
        }

        if (split.length > 2) {
            ((TextView) rootView.findViewById(R.id.tvSpec)).setText(split[2]);
            rootView.findViewById(R.id.llSpec).setVisibility(View.VISIBLE);
        }


        if (TextUtils.equals(typeprice, "汤药")) {
            ((EditText) rootView.findViewById(R.id.et_num)).setText(num);
            rootView.findViewById(R.id.llOther).setVisibility(View.GONE);
            rootView.findViewById(R.id.llTangYao).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.llOther).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.llTangYao).setVisibility(View.GONE);
        }

        // Granule cards take the brand passed in by the caller; both callers always construct one.
        if (TextUtils.equals(typeprice, "颗粒")) {
            TextView tv_keliName = rootView.findViewById(R.id.tv_keliName);
            tv_keliName.setText(keliBrandEntity.getBrand_name());
            rootView.findViewById(R.id.tv_keliName).setTag(keliBrandEntity);
            rootView.findViewById(R.id.ll_kelipinpai).setVisibility(View.VISIBLE);
        }
        if ("内服".equals(m_take)) {
            ((RadioButton) rootView.findViewById(R.id.rb_neifu)).setChecked(true);
        } else if ("外用".equals(m_take)) {
            ((RadioButton) rootView.findViewById(R.id.rb_waiyong)).setChecked(true);
        } else if ("灌肠".equals(m_take)) {
            ((RadioButton) rootView.findViewById(R.id.rb_guanchang)).setChecked(true);
        }
    }

    /**
     * Newer fields win. Older records fall back to preis_show, where "0" means priced items only
     * (1) and any other non-empty value means everything (2), and to priceinfo_isshow, where "0"
     * shows fee details. Missing values give 0, hidden details and shown quantities.
     */
    private void restorePrescriptionSettings(Integer patientVisible, Integer fymxIsShow, Integer numIsShow, Integer cfjsf, String preisShow, String priceInfoIsShow) {
        if (patientVisible != null) {
            checkPatientVisible(patientVisible);
        } else if (!TextUtils.isEmpty(preisShow)) {
            checkPatientVisible(TextUtils.equals("0", preisShow) ? 1 : 2);
        } else {
            checkPatientVisible(0);
        }
        checkCfjsf(cfjsf != null ? cfjsf : 0);
        if (fymxIsShow != null) {
            checkFymxVisible(fymxIsShow == 1);
        } else if (!TextUtils.isEmpty(priceInfoIsShow)) {
            checkFymxVisible(TextUtils.equals("0", priceInfoIsShow));
        } else {
            checkFymxVisible(false);
        }
        checkNumVisible(numIsShow == null || numIsShow == 1);
    }

    private void scrollViewAboveKeyboard(View dose) {
        // Scrolls just enough that the dose row ends 8dp above the keyboard dialog. Example:
        // viewport 1600, keyboard 700 and margin 24 give an allowed bottom of 876. A row ending at
        // 1500 in content with scrollY 200 sits at 1300, 424 too low, so the target is 1500 - 876
        // = 624. The allowed bottom never drops below the row height, and a scroll view with no
        // height yet is skipped.
        int keyboardHeight = (mDigitalKeyboard == null) ? 0 : mDigitalKeyboard.getDialogHeight();
        int viewport = mScrollView.getHeight();
        if (viewport <= 0) return;

        int margin = DisplayUtil.dip2px(this, 8);
        int safeBottomY = viewport - keyboardHeight - margin;
        if (safeBottomY < dose.getHeight()) safeBottomY = dose.getHeight();

        int scrollY = mScrollView.getScrollY();
        int doseBottomInContent = offsetInScrollContent(dose) + dose.getHeight();
        int visibleBottomY = doseBottomInContent - scrollY;
        int overflow = visibleBottomY - safeBottomY;

        if (overflow <= 0) return;
        int targetY = Math.max(0, doseBottomInContent - safeBottomY);
        mScrollView.smoothScrollTo(0, targetY);
    }
    /**
     * 把处方数据存储在本地 k_s_data_2
     */
    private void saveLocal() {
        // Stores the request as JSON under K_S_DATA_2 outside photo-order mode, with oor_id
        // blanked first.
        mCmprVO.setOor_id("");
        mCmprVO.setOor_id("");
        if (mFromFlag != 1) {
            SPUtils.getInstance().put(K_S_DATA_2, GsonUtils.toJson(mCmprVO));
        }
    }

    private void savePrescriptionSettings() {
        // Persists the presets that resetPrescriptionSettings reads back.
        SPUtils sp = SPUtils.getInstance();
        sp.put("preset_patient_visible", mPatientVisible);
        sp.put("preset_fymx_isshow", mFymxVisible ? 1 : 0);
        sp.put("preset_num_isshow", mNumVisible ? 1 : 0);
        sp.put("preset_cfjsf", mCfjsf);
    }

    private void scrollDoseRowAboveKeyboard(View rootView) {
        // The scroll is posted so it runs after the keyboard dialog has laid out and can report
        // its height; a dose view that is not yet measured is skipped.
        View dose = rootView.findViewById(R.id.tv_according_number);
        if (dose == null || dose.getHeight() == 0) return;
        mScrollView.post(() -> scrollViewAboveKeyboard(dose));
    }

    private int offsetInScrollContent(View dose) {
        // Sums getTop up the parent chain until the scroll view, giving the view's y position
        // inside the scroll content. If the scroll view is not an ancestor, it stops at the last
        // View parent.
        int y = 0;
        View vv = dose;
        while (vv != null && vv != mScrollView) {
            y += vv.getTop();
            ViewParent parent = vv.getParent();
            if (parent instanceof View) {
                vv = (View) parent;
            } else {
                break;
            }
        }
        return y;
    }

    /**
     * Card whose dose the digital keyboard edits. The handler uses it while it is still in the
     * container and otherwise falls back to mCurrentRootView.
     */
    private View mDoseTargetView;

    private void selectPhoto(View rootView) {
        // Sets mCurrentRootView so the picked image lands on this card. Sheet index 0 opens the
        // gallery and 1 the camera, following the order of the titles.
        if (prompt(rootView, 0)) {
            return;
        }
        mCurrentRootView = rootView;
        ActionSheet.createBuilder(ElectronicPrescriptionActivity.this, getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancle))
                .setOtherButtonTitles(getString(R.string.choose_from_pic), getString(R.string.take_photo))
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                if (index == 0) {
                    //从相册选择
                    autoObtainStoragePermission();
                } else if (index == 1) {
                    //拍照
                    autoObtainCameraPermission();
                }
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

            }
        }).show();
    }

    private void setBrandListData(View rootView) {
        // Opens a picker over the brand list that getBrandLists keeps in ll_kelipinpai's tag. The
        // chosen brand goes into tv_keliName's tag, and the herbs are re-priced for it. An empty
        // list shows nothing; no list at all asks the user to pick the form again.
        Object tag = rootView.findViewById(R.id.ll_kelipinpai).getTag();
        if (tag instanceof List) {
            List<KeliBrandEntity> list = (List<KeliBrandEntity>) tag;
            if (list.size() > 0) {
                String[] otherButtonTitles = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    otherButtonTitles[i] = list.get(i).getBrand_name();
                }
                ActionSheet.createBuilder(ElectronicPrescriptionActivity.this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(otherButtonTitles)
                        .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        KeliBrandEntity keliBrandEntity = list.get(index);
                        rootView.findViewById(R.id.ll_kelipinpai).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.tv_keliName).setTag(keliBrandEntity);
                        ((TextView) rootView.findViewById(R.id.tv_keliName)).setText(keliBrandEntity.getBrand_name());

                        getNewPycrudedJsonInfo(rootView);
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

                    }
                }).show();

            }

        } else {
            ToastUtils.showLong("颗粒品牌需要重新选择剂型才能获取");
        }

    }

    private void setCreateMorePrescription(View rootView, CreateMorePrescriptionReqVO.MoJsonBean bean) {
        // Refills a card from a draft bean. It does nothing unless mCmprVO is set, which
        // restoreDraftPrescription does before adding cards.
        if (mCmprVO == null) {
            return;
        }

        if (bean != null) {

            DrugstoEntity drugstoEntity = new DrugstoEntity();
            drugstoEntity.setPy_id(bean.getPy_id());
            drugstoEntity.setPy_name(bean.getPy_name());

            KeliBrandEntity keliBrandEntity = new KeliBrandEntity();
            keliBrandEntity.setBrand_id(bean.getBrand_id());
            keliBrandEntity.setBrand_name(bean.getBrand_name());

            String full = bean.getFull_m_data();
            String m_data = bean.getM_data();
            String typeprice = StringUtils.isEmpty(full) ? m_data : full;
            String num = bean.getNumofbags();
            String m_take = bean.getM_take();
            resetView(rootView, drugstoEntity, keliBrandEntity, typeprice, num, m_take);
            CreateMorePrescriptionReqVO.MoJsonBean.PreJsonBean json = bean.getPreJson();

            if (json != null && !CollectionUtils.isEmpty(json.getCruded_json())) {
                List<CrudedJson> herbsList = json.getCruded_json();
                rootView.findViewById(R.id.editor_herbs).setVisibility(View.GONE);
                rootView.findViewById(R.id.prescription).setVisibility(View.GONE);
                rootView.findViewById(R.id.prescription_rl).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.recycler_view).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.drug_amount_rl).setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(json.getCommonly_preName())) {
                    ((EditText) rootView.findViewById(R.id.prescription_name)).setText(json.getCommonly_preName());
                }

                // A first amount uses unit prices without markup or weight, times the dose: 0.5
                // and 0.2 with 3 doses give 2.1, via mulrRoundUp. getHerbsInformation then
                // recomputes through calcNum, so the shown total ends up weighted and marked up.
                // The dose text is written before that call because the number passed to calcNum
                // is read from it.
                double singlePrice = 0;//每个的价格
                for (CrudedJson crudedJson : herbsList) {
                    singlePrice = DoubleUtil.sum(Double.parseDouble(crudedJson.getUnit_price()), singlePrice);
                }
                String num_str = bean.getM_num();
                double total = DoubleUtil.mulrRoundUp(Double.parseDouble(num_str), singlePrice);
                TextView drugAmount = rootView.findViewById(R.id.drug_amount);
                drugAmount.setText(currency.format(total));
                if (TextUtils.equals(num_str, "1")) {
                    ImageView num_subtract = rootView.findViewById(R.id.potion_subtract_iv);
                    num_subtract.setImageResource(R.drawable.reduce);
                }
                TextView num_et = rootView.findViewById(R.id.tv_according_number);
                num_et.setText(num_str);

                String is_commonly = json.getPre_is_commonly();
                if (TextUtils.equals(is_commonly, "1")) {
                    CheckBox save_prescription = rootView.findViewById(R.id.save_prescription);
                    save_prescription.setChecked(true);
                }
                TextView tvName = rootView.findViewById(R.id.prescription_name);
                tvName.setText(json.getPname());
                getHerbsInformation(herbsList, new String[]{}, json.getPname(), rootView);

            }
            // setDrugsto then re-prices the herbs for the restored pharmacy.
            List<DrugstoEntity> list = Collections.singletonList(drugstoEntity);
            setDrugsto(rootView, list, drugstoEntity);

        }

    }

    private void setDetailsMedicalCase(YiAnDetailEntity yiAnDetailEntity, View rootView) {
        // Fills a card and the page from an existing case. premiumRate is taken from the case
        // before any price is computed.
        DrugstoEntity drugstoEntity = new DrugstoEntity();
        //加成比例
        premiumRate = Double.parseDouble(yiAnDetailEntity.getPrice_increase_ratio());
        drugstoEntity.setPy_id(yiAnDetailEntity.getPy_id());
        drugstoEntity.setPy_name(yiAnDetailEntity.getPy_name());

        KeliBrandEntity keliBrandEntity = new KeliBrandEntity();
        keliBrandEntity.setBrand_id(yiAnDetailEntity.getBrand_id());
        keliBrandEntity.setBrand_name(yiAnDetailEntity.getBrand_name());

        String full = yiAnDetailEntity.getFull_m_data();
        String m_data = yiAnDetailEntity.getM_data();
        String typeprice = StringUtils.isEmpty(full) ? m_data : full;
        String num = yiAnDetailEntity.getNumofbags();
        String m_take = yiAnDetailEntity.getM_take();
        resetView(rootView, drugstoEntity, keliBrandEntity, typeprice, num, m_take);
        String num_str = yiAnDetailEntity.getM_num();
        if (TextUtils.equals(num_str, "1")) {
            ImageView num_subtract = rootView.findViewById(R.id.potion_subtract_iv);
            num_subtract.setImageResource(R.drawable.reduce);
        }
        TextView num_et = rootView.findViewById(R.id.tv_according_number);
        num_et.setText(num_str);
        getHerbsInformation(yiAnDetailEntity.getCrudedList(), yiAnDetailEntity.getLacksNameArr(), null, rootView);
        StringBuilder builder = new StringBuilder();
        String patientName = yiAnDetailEntity.getPatient_name();
        if (!StringUtils.isEmpty(patientName)) {
            builder.append(patientName);
            builder.append("-");
        }
        builder.append(TimeUtil.getMyCurrentSystemTime());
        EditText tvName = rootView.findViewById(R.id.prescription_name);
        tvName.setText(builder.toString());
        //药材总价 = （1+加价率）* 药材价格
        double price = Double.parseDouble(yiAnDetailEntity.getMaterials_price());
        // The shown amount is the case's materials price with markup: 100 at 0.2 gives 120. It is
        // set after getHerbsInformation, so it replaces the value calcNum wrote.
        double price1 = DoubleUtil.mul(premiumRate + 1, price);
        TextView drugAmount = rootView.findViewById(R.id.drug_amount);
        drugAmount.setText(currency.format(price1));

        mEtDiagnosis.setText(yiAnDetailEntity.getM_ctx());
        //诊断
        d_id = yiAnDetailEntity.getD_id();

        if (TextUtils.isEmpty(yiAnDetailEntity.getM_consultation())) {
            String max_consultation = UserManager.getUser().getMax_consultation();
            if (!StringUtils.isEmpty(max_consultation) && !StringUtils.equals("0", max_consultation)) {
                mEtFees.setText(UserManager.getUser().getMax_consultation());
            }
        } else {
            mEtFees.setText(yiAnDetailEntity.getM_consultation());
        }
        mTvDoctorAdvice.setText(yiAnDetailEntity.getNew_m_note());
        mTvPharNotes.setText(yiAnDetailEntity.getPhar_notes());

        restorePrescriptionSettings(yiAnDetailEntity.getPatient_visible(), yiAnDetailEntity.getFymx_isshow(), yiAnDetailEntity.getNum_isshow(), yiAnDetailEntity.getCfjsf(), yiAnDetailEntity.getPreis_show(), yiAnDetailEntity.getPriceinfo_isshow());

        p_uid = yiAnDetailEntity.getP_uid();

        //复诊
        if (mFromFlag == 3 || mFromFlag == 4 || mFromFlag == 5) {
            // In re-prescription modes, a notice appears when the case's pharmacy differs from its
            // oldPyId.
            if (!TextUtils.equals(yiAnDetailEntity.getPy_id(), yiAnDetailEntity.getOldPyId())) {
                if (self != null) {
                    CommonDialog dialog = new CommonDialog(self, "药库已更新，已为您选择默认支持药库，请您确认当前剂型和厂家后开具处方。", (dialog1, yes) -> dialog1.dismiss());
                    dialog.setPositiveButton("确定");
                    dialog.setNegativeButton("取消");
                    dialog.show();
                }
            }

        }


        // The same-patient question is asked again with the case's uid; an empty uid or "0" skips
        // it.
        if (mFromFlag == 3 || mFromFlag == 4 || mFromFlag == 5) {
            if (!TextUtils.isEmpty(p_uid) && !TextUtils.equals("0", p_uid)) {
                if (self != null) {
                    CommonDialog dialog = new CommonDialog(self, "您是要给当前患者再次开方或者给其家人开方吗？", (dialog12, yes) -> chooseSelfForPrescriptionDetails(dialog12, yes));
                    dialog.setPositiveButton("是（自动关联到当前患者）");
                    dialog.setNegativeButton("否（给其他患者开方）");
                    dialog.show();
                }
            }
        }

        if (!TextUtils.isEmpty(yiAnDetailEntity.getPatient_name())) {
            mEtPatientName.setText(yiAnDetailEntity.getPatient_name());
        }
        if (TextUtils.equals(yiAnDetailEntity.getPatient_sex(), "男")) {
            mRbNan.setChecked(true);
        }
        if (TextUtils.equals(yiAnDetailEntity.getPatient_sex(), "女")) {
            mRbNv.setChecked(true);
        }
        if (!TextUtils.isEmpty(yiAnDetailEntity.getPatient_age_year())) {
            mEtY.setText(yiAnDetailEntity.getPatient_age_year());
        }
        if (!TextUtils.isEmpty(yiAnDetailEntity.getPatient_age_month())) {
            mEtM.setText(yiAnDetailEntity.getPatient_age_month());
        }
        if ("1".equals(yiAnDetailEntity.getDispatching_type())) {
            mRbDelivery.setChecked(true);
        } else if ("2".equals(yiAnDetailEntity.getDispatching_type())) {
            mRbRecovery.setChecked(true);
        }

        // express_type from the case must parse as an integer.
        express_type = Integer.parseInt(yiAnDetailEntity.getExpress_type());
        express = yiAnDetailEntity.getExpress();
        mPatientInfoBean = yiAnDetailEntity.getPatInfo();
        if (mPatientInfoBean != null) {
            mTvAddressDetail.setText(mPatientInfoBean.getPaddress());
        }

    }

    private void setDrugsto(View rootView, List<DrugstoEntity> list, DrugstoEntity drugstoEntity) {
        // Applies a pharmacy to a card. Lack names go to the adapter, when one exists, and to
        // tv_prescription's tag; name and id go to tv_pharmacy, and the list to the switch link's
        // tag. The link is hidden only when the list has at most one entry and the pharmacy has no
        // name. The herbs are then re-priced for it.
        RecyclerView recycler_view = rootView.findViewById(R.id.recycler_view);
        HerbsListAdapter adapter = (HerbsListAdapter) recycler_view.getAdapter();
        if (adapter != null) {
            adapter.setLackArr(drugstoEntity.getLackArr());
        }
        rootView.findViewById(R.id.tv_prescription).setTag(drugstoEntity.getLackArr());

        ((TextView) rootView.findViewById(R.id.tv_pharmacy)).setText(drugstoEntity.getName());
        rootView.findViewById(R.id.tv_pharmacy).setTag(drugstoEntity.getPy_id());
        rootView.findViewById(R.id.tv_switch_pharmacy).setVisibility(list.size() <= 1 && drugstoEntity.getName() == null ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.tv_switch_pharmacy).setTag(list);
        getNewPycrudedJsonInfo(rootView);
    }

    private void setRootViewDrugsto(View rootView) {
        // Asks for pharmacies that can serve the card's current form, subtype, brand, herbs and
        // order. The first entry flagged isdefault wins, otherwise the first in the list; an empty
        // list only shows a toast.
        Typeprice rootViewTypeprice = getRootViewTypeprice(rootView);
        TypepriceChildren rootViewTypepriceChildren = getRootViewTypepriceChildren(rootView);
        KeliBrandEntity rootViewKeliBrand = getRootViewKeliBrand(rootView);
        List<CrudedJson> rootViewCrudedJson = getRootViewCrudedJson(rootView);
        HashMap<String, Object> map = new HashMap<>();
        CreateMorePrescriptionReqVO cmprVo = mCmprVO;
        if (cmprVo != null && !TextUtils.isEmpty(cmprVo.getO_id())) {
            map.put("o_id", mCmprVO.getO_id());
        }
        if (rootViewTypeprice != null) {
            map.put("tc_id", rootViewTypeprice.getTc_id());
        }
        if (rootViewTypepriceChildren != null) {
            map.put("typeno", rootViewTypepriceChildren.getTypeno());
        }
        if (rootViewKeliBrand != null) {
            map.put("brand_id", rootViewKeliBrand.getBrand_id());
        }
        map.put("cruded_json", rootViewCrudedJson);
        ElectronicPrescriptionPresenter.getNewDrugstoList(this, map, new BaseObserver<ArrayList<DrugstoEntity>>(this, true) {
            @Override
            public void onSuccess(final BaseResponseVO<ArrayList<DrugstoEntity>> baseResponseVO) {
                ArrayList<DrugstoEntity> list = baseResponseVO.getData();
                DrugstoEntity drugstoEntity = null;
                int i = 0;
                while (true) {
                    if (i >= list.size()) {
                        break;
                    }
                    DrugstoEntity tmp = list.get(i);
                    if (i == 0) {
                        drugstoEntity = tmp;
                    }
                    if (tmp.getIsdefault() == 1) {
                        drugstoEntity = tmp;
                        break;
                    }
                    i++;
                }
                if (drugstoEntity == null) {
                    ToastUtils.showLong("没有默认药库，请联系客服。");
                } else {
                    setDrugsto(rootView, list, drugstoEntity);
                }

            }
        });
    }

    /**
     * 设置剂型数据
     * @param typeprice
     * @param i
     * @param rootView
     */
    private void setTypeData(Typeprice typeprice, int i, View rootView) {
        // Applies the subtype at index i, so the form's children must be in the same order as its
        // types array. Without a spec, granules go on to fetch brands (which opens the brand
        // picker) and other forms clear the spec. With specs, the spec picker opens. Granule cards
        // also show whether automatic conversion of new-standard herbs is authorised, based on the
        // stored flags.
        String tc_name = typeprice.getTc_name();
        if (tc_name == null) {
            return;
        }

        TypepriceChildren child = typeprice.getChildren().get(i);
        TextView tv_tishi = rootView.findViewById(R.id.tv_tishi);

        String ctx = child.getCtx();
        if (TextUtils.isEmpty(ctx)) {
            tv_tishi.setVisibility(View.GONE);
        } else {
            tv_tishi.setVisibility(View.VISIBLE);
            tv_tishi.setText("温馨提示：\n" + ctx);
        }


        rootView.findViewById(R.id.llType).setTag(child);
        ((TextView) rootView.findViewById(R.id.tvType)).setText(child.getType());
        if (TextUtils.isEmpty(child.getSpec())) {
            rootView.findViewById(R.id.llSpec).setVisibility(View.GONE);
            if (StringUtils.equals(tc_name, "颗粒")) {
                getBrandLists(rootView);
            } else {
                ((TextView) rootView.findViewById(R.id.tvSpec)).setText("");
            }

        } else {
            rootView.findViewById(R.id.llSpec).setVisibility(View.VISIBLE);
            //选择完大小剂型后，选择规格
            specSelectDialog(rootView);
        }

        //是否企业标
        String is_qyxbhs = SPUtils.getInstance().getString("is_qyxbhs", "0");
        //是否当前门店换算1 是 0 否
        String is_convert = SPUtils.getInstance().getString("is_convert", "0");
        LinearLayout llTips = rootView.findViewById(R.id.ll_tips1);
        TextView tvTips = rootView.findViewById(R.id.tv_tips1);
        ImageView iv_tips1 = rootView.findViewById(R.id.iv_tips1);
        iv_tips1.setOnClickListener(v -> llTips.setVisibility(View.GONE));

        //颗粒剂型下的新标换算提示
        if (StringUtils.equals(tc_name, "颗粒")) {
            if (StringUtils.equals("1", is_qyxbhs)) {
                llTips.setVisibility(View.VISIBLE);
                if (StringUtils.equals("1", is_convert)) {
                    tvTips.setText("已授权系统自动换算新标药材剂量，可在我的-》服务设置里更改");
                } else if (StringUtils.equals("0", is_convert)) {
                    tvTips.setText("未授权自动换算，新标药材请酌情减量使用，可在我的-》服务设置里更改");
                }
            } else {
                llTips.setVisibility(View.GONE);
            }
        } else {
            llTips.setVisibility(View.GONE);
        }
    }

    private void setTypepriceContentView(Typeprice typeprice, View rootView) {
        // Resets the card whenever a form is chosen: subtype, spec, brand and lack names are
        // cleared, and the bag count defaults to "2". A form whose only type has the form's own
        // name gets that type applied directly; otherwise the type picker opens. Decoctions show
        // the spec row and the bag count instead of the other options. An empty types array leaves
        // the card without a subtype.
        hideDigitalKeyboard();
        rootView.findViewById(R.id.llType).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.tvType)).setText("");
        rootView.findViewById(R.id.llType).setTag(null);
        rootView.findViewById(R.id.llSpec).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.tvSpec)).setText("");

        View llTangYao = rootView.findViewById(R.id.llTangYao);
        View llOther = rootView.findViewById(R.id.llOther);
        llOther.setVisibility(View.VISIBLE);
        llTangYao.setVisibility(View.GONE);

        if (TextUtils.isEmpty(((EditText) rootView.findViewById(R.id.et_num)).getText())) {
            ((EditText) rootView.findViewById(R.id.et_num)).setText("2");
        }

        rootView.findViewById(R.id.ll_kelipinpai).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.tv_keliName)).setText("");
        rootView.findViewById(R.id.ll_kelipinpai).setTag(null);
        rootView.findViewById(R.id.tv_keliName).setTag(null);
        rootView.findViewById(R.id.tv_prescription).setTag(null);

        String[] types = typeprice.getTypes();
        if (types != null && types.length != 0) {
            if (types.length == 1 && types[0].equals(typeprice.getTc_name())) {
                setTypeData(typeprice, 0, rootView);
            } else {
                rootView.findViewById(R.id.llType).setVisibility(View.VISIBLE);
                //颗粒剂型显示品牌选择
                if (StringUtils.equals(typeprice.getTc_name(), "颗粒")) {
                    rootView.findViewById(R.id.llSpec).setVisibility(View.GONE);
                    rootView.findViewById(R.id.ll_kelipinpai).setVisibility(View.VISIBLE);
                }

                /** 选择完 大剂型后，走到这里，选择 小剂型*/
                typeSelectDialog(typeprice, rootView);
            }
            //如果是汤药, 就出现煎药方式和袋数
            if (StringUtils.equals(typeprice.getTc_name(), "汤药")) {
                rootView.findViewById(R.id.llSpec).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.llOther).setVisibility(View.GONE);
                rootView.findViewById(R.id.llTangYao).setVisibility(View.VISIBLE);
            }

        } else {
            ToastUtils.showLong("TXL:小分类为空");
            LogUtils.e("TXL:小分类为空");
        }
    }

    private void setTypepriceData() {

        // Adds the first card once the forms are known; in confirm mode a saved draft is offered
        // first, and the dialog answer decides which cards are added. With EXTRA_MID the case is
        // loaded into the first card; while the draft question is still open there is no card yet,
        // so getYiAnDetail skips the load.
        if (mFromFlag == 2) {
            String string = SPUtils.getInstance().getString(K_S_DATA_2);
            if (!TextUtils.isEmpty(string)) {
                new CommonDialog(self, "是否继续使用上次处方?", (dialog, yes) -> restoreDraftPrescription(string, dialog, yes)).setPositiveButton("是").setNegativeButton("否").show();
            } else {
                addPrescription(null);
            }

        } else {
            addPrescription(null);
        }
        String mid = getIntent().getStringExtra(EXTRA_MID);
        if (!TextUtils.isEmpty(mid)) {
            getYiAnDetail(mid, mLlNewContainer.getChildAt(0));
        }
    }

    private void showCfjsfSheet() {
        // Marks the current choice with "（当前）". The tapped index becomes the new value and is
        // saved at once.
        String[] others = new String[CFJSF_LABELS.length];
        for (int i = 0; i < CFJSF_LABELS.length; i++) {
            others[i] = (i == mCfjsf ? CFJSF_LABELS[i] + "（当前）" : CFJSF_LABELS[i]);
        }
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancle))
                .setOtherButtonTitles(others)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        checkCfjsf(index);
                        savePrescriptionSettings();
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
                    }
                }).show();
    }

    private void specSelectDialog(View rootView) {
        // The spec string is comma-separated, so "5g,10g" offers two choices. Without a chosen
        // subtype, the form's first subtype is used and the user is asked to choose the form
        // again.
        TypepriceChildren typepriceChildren = getRootViewTypepriceChildren(rootView);
        if (typepriceChildren == null) {
            Typeprice rootViewTypeprice = getRootViewTypeprice(rootView);
            typepriceChildren = rootViewTypeprice.getChildren().get(0);
            ToastUtils.showLong("请重新选择剂型");
        }
        String[] otherButtonTitles = typepriceChildren.getSpec().split(",");
        ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle("取消").setOtherButtonTitles(otherButtonTitles).setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                TextView tvSpec = rootView.findViewById(R.id.tvSpec);
                tvSpec.setText(otherButtonTitles[index]);
                rootView.findViewById(R.id.llSpec).setVisibility(View.VISIBLE);
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

            }
        }).show();
    }

    private void startSelectYaoCaiActivity(View rootView) {
        // Requires a form (checked by prompt) and a subtype. It then sends the card's herbs, lack
        // names, markup, order id, pharmacy and brand to the herb picker; the answer comes back as
        // request 5 into mCurrentRootView.
        if (prompt(rootView, 0)) {
            return;
        }
        mCurrentRootView = rootView;
        TypepriceChildren typepriceChildren = getRootViewTypepriceChildren(rootView);
        if (typepriceChildren == null) {
            ToastUtils.showLong("剂型为空，请选择剂型");
            return;
        }
        KeliBrandEntity rootViewKeliBrand = getRootViewKeliBrand(rootView);
        List<CrudedJson> herbsList = getRootViewCrudedJson(rootView);
        String[] lackNameArr = getRootViewLackNameArr(rootView);
        Intent intent = new Intent(this, SelectHerbsActivity.class);
        intent.putExtra("typeprice_children", typepriceChildren);
        intent.putExtra("editorHerbsList", (Serializable) herbsList);
        intent.putExtra("lacksIdArr", lackNameArr);
        intent.putExtra("ratio", premiumRate);
        CreateMorePrescriptionReqVO cmprVo = mCmprVO;
        if (cmprVo != null && !TextUtils.isEmpty(cmprVo.getO_id())) {
            intent.putExtra("o_id", mCmprVO.getO_id());
        }
        DrugstoEntity drugsto = new DrugstoEntity();
        drugsto.setPy_id(getRootViewDrugstoPyId(rootView));
        String drugstoName = ((TextView) rootView.findViewById(R.id.tv_pharmacy)).getText().toString();
        drugsto.setName(drugstoName);
        intent.putExtra(EXTRA_DRUGSTO, drugsto);
        if (rootViewKeliBrand != null) {
            intent.putExtra("brand_id", rootViewKeliBrand.getBrand_id());
        }
        startActivityForResult(intent, 5);
    }

    private void syncRecoveryTips(int checkedId) {
        // The return tips show only while the recovery option is checked.
        if (mLlRecoveryTips == null) return;
        mLlRecoveryTips.setVisibility(checkedId == R.id.rb_recovery ? View.VISIBLE : View.GONE);
    }

    private void onCaseTemplateClick(View v) {
        PictureDialog.showBigPicDialog(self, R.drawable.casetemplate);
    }

    private void typeSelectDialog(Typeprice typeprice, View rootView) {
        // The tapped index is also the index into the form's children used by setTypeData.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(typeprice.getTypes())
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                        setTypeData(typeprice, index, rootView);
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
                    }
                }).show();
    }

    private void onPhotoSelectClick(View rootView, View v) {
        // With no tag, which happens before any pick or after deletion, the local newUri is shown;
        // otherwise the tag text is appended to CHUFANG_PIC_URL.
        Object tag = rootView.findViewById(R.id.photoTag).getTag();
        if (tag == null) {
            PictureDialog.showBigPicDialog(self, newUri);
        } else {
            PictureDialog.showBigPicDialog(self, ApiBaseConstants.CHUFANG_PIC_URL + tag);
        }
    }
    private void chooseSelfForPrescriptionDetails(Dialog dialog, boolean yes){
        tiaofangForSelf = yes;
        dialog.dismiss();
    }

    private void onBrandClick(View rootView, View view) {
        setBrandListData(rootView);
    }

    private void restoreDraftPrescription(String oldData, Dialog dialog, boolean yes) {
        // "Yes" restores the page fields from the JSON draft and adds one card per saved moJson
        // entry; "no" starts with one blank card.
        dialog.dismiss();
        if (yes) {
            mCmprVO = GsonUtils.fromJson(oldData, CreateMorePrescriptionReqVO.class);

            if (mCmprVO != null) {
                mEtDiagnosis.setText(mCmprVO.getM_ctx());
                mEtFees.setText(mCmprVO.getM_cost());
                mTvDoctorAdvice.setText(mCmprVO.getNew_m_note());
                mTvPharNotes.setText(mCmprVO.getPhar_notes());
                restorePrescriptionSettings(mCmprVO.getPatient_visible(), mCmprVO.getFymx_isshow(), mCmprVO.getNum_isshow(), mCmprVO.getCfjsf(), mCmprVO.getPreis_show(), mCmprVO.getPriceinfo_isshow());
                mEtPatientName.setText(mCmprVO.getPatient_name());
                if (TextUtils.equals(mCmprVO.getPatient_sex(), "男")) {
                    mRbNan.setChecked(true);
                }
                if (TextUtils.equals(mCmprVO.getPatient_sex(), "女")) {
                    mRbNv.setChecked(true);
                }
                mEtY.setText(mCmprVO.getPatient_age_year());
                mEtM.setText(mCmprVO.getPatient_age_month());
                d_id = mCmprVO.getD_id();
                if (TextUtils.equals(mCmprVO.getDispatching_type(), "1")) {
                    mRbDelivery.setChecked(true);
                }
                if (TextUtils.equals(mCmprVO.getDispatching_type(), "2")) {
                    mRbRecovery.setChecked(true);
                }
                mTvAddressDetail.setText(mCmprVO.getAddress());

            }
            List<CreateMorePrescriptionReqVO.MoJsonBean> moJsons = mCmprVO.getMoJson();
            if (!CollectionUtils.isEmpty(moJsons)) {
                for (CreateMorePrescriptionReqVO.MoJsonBean moJson : moJsons) {
                    addPrescription(moJson);
                }
            }
        } else {
            addPrescription(null);
        }
    }

    private void onDeletePhotoClick(View rootView, View view) {
        // After confirmation the card returns to the empty picker and its tag is cleared, so a
        // submit needs a new photo.
        new CommonDialog(this, "是否删除", (dialog, yes) -> {
            dialog.dismiss();
            if (yes) {
                rootView.findViewById(R.id.photo_rl).setVisibility(View.GONE);
                rootView.findViewById(R.id.photo_ll).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.photoTag).setTag(null);
            }
        }).show();
    }

    public class BaiduSDKReceiver extends BroadcastReceiver {
        /**
         * Resumes the signature flow when the signing screen broadcasts "action_order_sign".
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_order_sign")) {
                getDualSigna();
            }
        }
    }

    @Override
    public ElectronicPrescriptionPresenter getPresenter() {
        // Keeps the presenter so MyHandler can call uploadImage on it.
        mPresenter = new ElectronicPrescriptionPresenter(this, this);
        return mPresenter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // A touch down on a text field while the digital keyboard is open closes that keyboard so
        // the soft keyboard can take over; the event is still dispatched normally.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && isDigitalKeyboardShowing()) {
            View root = getWindow().getDecorView();
            if (findTextInputAt(root, ev.getRawX(), ev.getRawY()) != null) {
                hideDigitalKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private class MyHandler extends Handler {
        /**
         * Holds the activity weakly and drops messages once the activity is gone.
         */
        private final WeakReference<ElectronicPrescriptionActivity> mActivity;

        public MyHandler(ElectronicPrescriptionActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            //获取实例对象
            ElectronicPrescriptionActivity activity = mActivity.get();
            //判空
            if (activity != null) {
                switch (msg.what) {
                    case START_UPLOAD:
                        if (newFile != null) {
                            mPresenter.uploadImage(newFile, "1");
                        }
                        break;
                    case GET_NUM_DATE:
                        // Prefers the card the keyboard was opened for while that card is still in
                        // the container; if it was removed, the number goes to mCurrentRootView.
                        View targetView = (mDoseTargetView != null && mLlNewContainer.indexOfChild(mDoseTargetView) >= 0)
                                ? mDoseTargetView : mCurrentRootView;
                        if (prompt(targetView, 0)) {
                            return;
                        }
                        getNumberData(msg, targetView);
                        break;
                }
            }
        }
    }

    private void hideDigitalKeyboard() {
        if (isDigitalKeyboardShowing()) {
            mDigitalKeyboard.dismiss();
        }
    }

    private boolean isDigitalKeyboardShowing() {
        // mDigitalKeyboard is null until the first dose tap builds it.
        return mDigitalKeyboard != null && mDigitalKeyboard.isShowing();
    }

    private void onClassicPrescriptionClick(View rootView, View view) {
        onItemClickPrescription(7, rootView);
    }

    private LinearLayout mLlRecoveryTips;

    private void onAddPrescriptionClick(View v) {
        addPrescription(null);
    }

    private void onTypeClick(View rootView, View view) {
        // Reopens the subtype picker for the checked form.
        RadioButton radioButton = (RadioButton) rootView.findViewById(((RadioGroup) rootView.findViewById(R.id.RG_gridview)).getCheckedRadioButtonId());
        if (radioButton != null) {
            Object tag = radioButton.getTag();
            if (tag instanceof Typeprice) {
                typeSelectDialog((Typeprice) tag, rootView);
            }
        }
    }

    private void onDrugstoSelected(View rootView, List<DrugstoEntity> list, DrugstoEntity drugstoEntity) {
        // After a pharmacy change the subtypes are fetched again with no type, which resets the
        // card's form options, and granule cards reload the brand list.
        setDrugsto(rootView, list, drugstoEntity);
        RadioButton radioButton = rootView.findViewById(((RadioGroup) rootView.findViewById(R.id.RG_gridview)).getCheckedRadioButtonId());
        if (radioButton != null) {
            getChildrenOftypeprice(radioButton, rootView, null);

        }

        Typeprice rootViewTypeprice = getRootViewTypeprice(rootView);
        if (rootViewTypeprice != null && StringUtils.equals(rootViewTypeprice.getTc_name(), "颗粒")) {
            getBrandLists(rootView);
        }
    }

    private void onSpecClick(View rootView, View view) {
        specSelectDialog(rootView);
    }

    /**
     * 数量加减
     *
     * @param mode
     * @param rootView
     */
    private void numberAgent(String mode, View rootView) {
        // "add" adds one and "Reduction" subtracts one; any other mode only writes the current
        // value back. Dose text that is not a number aborts with a toast.
        String num = ((TextView) rootView.findViewById(R.id.tv_according_number)).getText().toString().trim();
        int num_int;
        try {
            num_int = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            LogUtils.e(e.getMessage());
            ToastUtils.showLong("剂型数量异常");
            return;
        }
        if (mode.equals("add")) {
            num_int++;
        } else if (mode.equals("Reduction")) {
            num_int--;
        }
        calcNum(rootView, num_int);
    }

    private void requestImageUpload() {
        // Called on the worker thread started in onActivityResult.
        mHandler.sendEmptyMessage(START_UPLOAD);
    }

    private NestedScrollView mScrollView;

    private void onClickAddAddress() {
        // Passes the current address and delivery choice; the results come back as request 3 with
        // result 200 or 300.
        Intent intent = new Intent(this, EditPatientAddressActivity.class);
        intent.putExtra("address", mPatientInfoBean);
        intent.putExtra("pagetype", "2");
        if (mRbDelivery.isChecked()) {
            intent.putExtra("addresstype", "1");
            intent.putExtra("expressType", express_type);
            intent.putExtra("expressName", express);
        } else if (mRbRecovery.isChecked()) {
            intent.putExtra("addresstype", "2");
        }
        startActivityForResult(intent, 3);
    }

    private void onClickAddDiagnosis() {
        // Result 100 returns the diagnosis id and title.
        Intent intent = new Intent(this, AddDiagnosisActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("zdid", d_id);
        startActivityForResult(intent, 10);
    }

    /**
     * type=6 跳转常用处方，7 跳转经典处方，返回后数据填充到对应的 view
     */
    private void onItemClickPrescription(int type, View rootView) {
        // Opens the common (6) or classic (7) templates, filtered by the card's pharmacy and, for
        // granules, its brand. prompt guarantees a form and, for granules, a brand.
        if (prompt(rootView, 0)) {
            return;
        }
        mCurrentRootView = rootView;
        String py_id = getRootViewDrugstoPyId(rootView);
        Typeprice typeprice = getRootViewTypeprice(rootView);
        Intent intent = new Intent(this, type == 6 ? CommonlyUsedPrescriptionActivity.class : EditorElectronicPriscriptionActivity.class);
        intent.putExtra(EXTRA_PY_ID, py_id);
        if (StringUtils.equals(typeprice.getTc_name(), "颗粒")) {
            KeliBrandEntity rootViewKeliBrand = getRootViewKeliBrand(rootView);
            intent.putExtra(EXTRA_BRAND_ID, rootViewKeliBrand.getBrand_id());
            intent.putExtra(EXTRA_IS_KE_LI, "1");
        } else {
            intent.putExtra(EXTRA_IS_KE_LI, "0");
        }
        startActivityForResult(intent, type);
    }

    private void onPhotoClick(View rootView, View view) {
        selectPhoto(rootView);
    }

    private boolean prompt(View rootView, int i) {
        // Shared guard before editing a card. It shows a toast, prefixed with "处方i:" when i > 0,
        // and returns true when the card has no form, a granule card has no brand, or a decoction
        // card has no bag count.
        String message = "";
        if (i > 0) {
            message = "处方" + i + ":";
        }

        Typeprice typeprice = getRootViewTypeprice(rootView);

        if (typeprice == null) {
            ToastUtils.showLong(message + "请先选择剂型");
            return true;
        }

        if (TextUtils.equals(typeprice.getTc_name(), "颗粒")) {
            KeliBrandEntity rootViewKeliBrand = getRootViewKeliBrand(rootView);
            if (rootViewKeliBrand == null) {
                ToastUtils.showLong(message + "请选择颗粒品牌");
                return true;
            }
        }

        if (TextUtils.equals(typeprice.getTc_name(), "汤药")) {
            String num_str = ((EditText) rootView.findViewById(R.id.et_num)).getText().toString();
            if (TextUtils.isEmpty(num_str)) {
                //汤药
                if (TextUtils.equals(typeprice.getTc_name(), "汤药")) {
                    ToastUtils.showLong(message + "请录入汤药袋数");
                }
                return true;
            }
        }

        return false;
    }
}
