/*
 * Lets a doctor set the consultation fee, a signed price adjustment percentage, a locally stored
 * default prescription dose and the granule conversion toggle. onCreate builds the views, then
 * asks the presenter for banner settings and fetches the user ratio and conversion type; the
 * callbacks fill the fields. The sign picked in an action sheet is kept in fuhao and joined with
 * the percent only at save time. That save is sent through the presenter, and success updates the
 * cached user's fee and closes the page. The default dose never goes to the server; it is written
 * straight to PrescriptionConfig when chosen.
 */
package com.yx.tongjun.mine.ui.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseObserver;
import app.base.activity.AbsPresenterActivity;
import app.base.config.ApiBaseConstants;
import app.base.config.PrescriptionConfig;
import app.base.presenter.AbsPresenter;
import app.data.UserManager;
import app.data.model.ConvertTypeEntity;
import app.data.model.UserInfoEntity;
import app.data.model.UserRatioEntity;
import app.data.request.ServiceSettingReqVO;
import app.data.response.BaseResponseVO;
import app.data.response.ServiceSetconRespVo;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.ServiceSettingPresenter;
import com.yx.tongjun.mine.view.IServiceSettingView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * desc： 服务设置页面
 */

public class ServiceSettingActivity extends AbsPresenterActivity implements IServiceSettingView {
    /**
     * Preset dose counts shown in the dose sheet; their array order is the sheet's item index, and
     * one extra item after them opens the custom entry dialog.
     */
    private static final int[] COMMON_DOSES = {3, 5, 7, 10, 14, 21, 28};
    private EditText fees_et;
    private TextView tv_state;
    private EditText et_doc;
    private TextView tv_default_dose;
    /**
     * Sign of the price ratio, "+" or "-", set by setValue or the increase/decrease sheet and
     * prefixed to the ratio string in submit.
     */
    private String fuhao = "+";
    private CheckBox is_convert;
    private LinearLayout is_qyxbhs;
    private RelativeLayout relativeLayout;
    private TextView tv_title;
    /**
     * Last fetched conversion settings; it stays null until getConvertType succeeds, and
     * onConvertChecked refuses to send anything while it is null.
     */
    private ConvertTypeEntity convertTypeEntity;
    /**
     * Assigned only in getPresenter; getNetUtil and submit call through it, so getPresenter must
     * have run before them.
     */
    private ServiceSettingPresenter presenter;

    @Override
    public AbsPresenter getPresenter() {
        // The instance is kept so this class can call presenter methods directly instead of going
        // through the base class.
        presenter = new ServiceSettingPresenter(this, this);
        return presenter;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_text)).setText(getText(R.string.servicesetting));
        relativeLayout = findViewById(R.id.relativeLayout);
        tv_title = findViewById(R.id.tv_title);
        fees_et = findViewById(R.id.et_fees);
        fees_et.clearFocus();
        et_doc = findViewById(R.id.et_doc);
        tv_default_dose = findViewById(R.id.tv_default_dose);
        // Shows the locally stored default dose straight away, without waiting for any network
        // reply.
        updateDefaultDoseView();
        findViewById(R.id.rl_default_dose).setOnClickListener(this::onDefaultDoseClick);

        tv_state = findViewById(R.id.tv_state);
        tv_state.setOnClickListener(this::onFeeStateClick);

        is_convert = findViewById(R.id.is_convert);
        is_convert.setOnCheckedChangeListener(this::onConvertChecked);

        is_qyxbhs = findViewById(R.id.is_qyxbhs);

        SpannableString spannableString = new SpannableString("系统将根据《中药配方颗粒国标省标产品临床使用指引》对您输入的新(国省)标药材的剂量进行自动换算，药价以换算后的剂量为准。换算示例如下:");
        // Characters 5 to 24 (end 25 exclusive) are the guide title from 《 to 》, so the colour and
        // the click span below cover exactly the title.
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.color_primary)), 5, 25, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(ApiBaseConstants.NEW_MED_PARTICLE_PAGE, "《中药配方颗粒国标省标产品临床使用指引》");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // This paint colour is applied to the same range as the primary-colour span, and
                // the link underline is turned off.
                ds.setColor(Color.parseColor("#26c08a"));
                ds.setUnderlineText(false);
            }
        }, 5, 25, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tv_standard = findViewById(R.id.tv_standard);
        // Without LinkMovementMethod the ClickableSpan would not receive taps on the TextView.
        tv_standard.setMovementMethod(LinkMovementMethod.getInstance());
        tv_standard.setText(spannableString);
        findViewById(R.id.tips).setOnClickListener(v -> WebViewActivity.start(ApiBaseConstants.NEW_MED_PARTICLE_PAGE, "《中药配方颗粒国标省标产品临床使用指引》"));
        findViewById(R.id.back_button).setOnClickListener(this::onBackClick);

        findViewById(R.id.save).setOnClickListener(this::onSaveClick);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_setting);
        initView();
        // Both calls only start requests; none waits for another, and the results arrive through
        // setServiceSuccess and the observers in getUserRatio.
        getNetUtil();
        getUserRatio();
    }

    private void getNetUtil() {
        presenter.getServiceSetcon();
    }

    @Override
    public void setServiceFailure(String errorMsg) {
        if (errorMsg != null) ToastUtils.showLong(errorMsg);
    }

    @Override
    public void setServiceSuccess(ServiceSetconRespVo respVo) {
        // An isShow of 1 shows the banner with the server title; any other value hides it.
        if (respVo.getIsShow() == 1) {
            relativeLayout.setVisibility(View.VISIBLE);
            tv_title.setText(respVo.getTitle());
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    private void getUserRatio() {
        ServiceSettingPresenter.getUserRatio(this, new BaseObserver<UserRatioEntity>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<UserRatioEntity> t) {
                // The fetched ratio and fee go into the form through setValue.
                setValue(t.getData());
            }
        });
        ServiceSettingPresenter.getConvertType(this, new BaseObserver<ConvertTypeEntity>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<ConvertTypeEntity> t) {
                LogUtils.d(GsonUtils.toJson(t));
                convertTypeEntity = t.getData();
                // An is_qyxbhs of "0" disables the toggle; any other value leaves its enabled
                // state as it is.
                if (convertTypeEntity.is_qyxbhs.equals("0")) {
                    is_convert.setEnabled(false);
                }
                // "1" checks and "0" unchecks the box; any other value leaves it unchanged. These
                // are programmatic changes, so onConvertChecked stops at its isPressed check and
                // sends no request.
                if (convertTypeEntity.is_convert.equals("1")) {
                    is_convert.setChecked(true);
                } else if (convertTypeEntity.is_convert.equals("0")) {
                    is_convert.setChecked(false);
                }
            }
        });
    }

    private void setValue(UserRatioEntity userRatioEntity) {
        // A positive ratio selects 增加 with "+"; zero or a negative ratio selects 减少 with "-".
        if (userRatioEntity.doctor_increase_ratio > 0) {
            tv_state.setText("增加");
            fuhao = "+";
        } else {
            tv_state.setText("减少");
            fuhao = "-";
        }

        // Shown as a whole percent. For example, -0.15 gives 减少 and 15. The value truncates, so
        // 0.155 shows as 15.
        int decimal = BigDecimal.valueOf(Math.abs(userRatioEntity.doctor_increase_ratio)).movePointRight(2).intValue();
        et_doc.setText(String.valueOf(decimal));
        String maxConsultation = String.valueOf(userRatioEntity.max_consultation);
        fees_et.setText(maxConsultation);
        // Puts the cursor after the loaded fee so typing appends to it.
        fees_et.setSelection(maxConsultation.length());
    }

    private void onDefaultDoseClick(View v) {
        showDefaultDoseSheet();
    }

    private void showDefaultDoseSheet() {
        int current = PrescriptionConfig.getDefaultDose();
        // One slot per preset plus a final slot for the custom entry.
        String[] items = new String[COMMON_DOSES.length + 1];
        for (int i = 0; i < COMMON_DOSES.length; i++) {
            // Only the preset equal to the stored dose gets the "current" label. For example, a
            // stored 7 marks item 2, and a stored 9 marks none.
            items[i] = COMMON_DOSES[i] == current
                    ? getString(R.string.default_dose_current, COMMON_DOSES[i])
                    : getString(R.string.default_dose_value, COMMON_DOSES[i]);
        }
        items[COMMON_DOSES.length] = getString(R.string.default_dose_custom);

        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(items)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Indices 0 to 6 map to presets (index 3 saves 10); index 7, the last
                        // item, opens the custom dialog; any other index does nothing.
                        if (index >= 0 && index < COMMON_DOSES.length) {
                            saveDefaultDose(COMMON_DOSES[index]);
                            return;
                        }
                        if (index == COMMON_DOSES.length) {
                            showCustomDoseDialog();
                        }
                    }
                }).show();
    }

    private void showCustomDoseDialog() {
        EditText doseEt = new EditText(this);
        // Digits only and at most three characters, so input tops out at 999; values such as 0 are
        // still possible and are rejected by saveDefaultDose.
        doseEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        doseEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        String current = String.valueOf(PrescriptionConfig.getDefaultDose());
        doseEt.setText(current);
        doseEt.setSelection(current.length());
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        int padding = ConvertUtils.dp2px(20f);
        // 20 dp on the sides, 10 dp on top, none at the bottom.
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(doseEt, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle(getString(R.string.default_dose_setting))
                .setMessage("可选范围：1~999 剂")
                .setView(container)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String input = doseEt.getText().toString().trim();
                    // Empty input only shows a toast; the positive button still closes the dialog,
                    // and the stored dose is unchanged.
                    if (TextUtils.isEmpty(input)) {
                        ToastUtils.showLong("请输入默认剂数");
                        return;
                    }
                    try {
                        saveDefaultDose(Integer.parseInt(input));
                    } catch (NumberFormatException e) {
                        // A parse failure also leaves the stored dose as it was.
                        ToastUtils.showLong("默认剂数格式有误");
                    }
                })
                .show();
    }

    private void saveDefaultDose(int dose) {
        // Accepts only 1 to 999; anything else shows the range toast and keeps the previous value.
        if (dose < 1 || dose > 999) {
            ToastUtils.showLong("默认剂数范围：1~999 剂");
            return;
        }
        // Stored before refreshing the label, because updateDefaultDoseView reads the value back
        // from PrescriptionConfig.
        PrescriptionConfig.setDefaultDose(dose);
        updateDefaultDoseView();
        ToastUtils.showLong("默认剂数已设为 " + dose + " 剂，立即生效");
    }

    private void updateDefaultDoseView() {
        tv_default_dose.setText(getString(
                R.string.default_dose_value,
                PrescriptionConfig.getDefaultDose()));
    }

    private void onFeeStateClick(View v) {
        showActionSheet();
    }

    private void showActionSheet() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("增加", "减少")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Index 0 means increase and index 1 means decrease; only the label and
                        // fuhao change, and nothing is sent until save.
                        switch (index) {
                            case 0:
                                tv_state.setText("增加");
                                fuhao = "+";
                                break;
                            case 1:
                                fuhao = "-";
                                tv_state.setText("减少");
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSaveClick(View v) {
        submit();
    }

    private void submit() {
        String fees = fees_et.getText().toString().trim();
        // An empty fee is sent as "0".
        if (TextUtils.isEmpty(fees)) fees = "0";

        String dotNum = et_doc.getText().toString().trim();
        if (TextUtils.isEmpty(dotNum)) dotNum = "0";
        else {
            // Turns the percent into a fraction rounded HALF_UP to four places. For example, "15"
            // gives 0.1500, which becomes "0.15"; with fuhao "-" the ratio sent is "-0.15". An
            // empty field is sent as "+0" or "-0".
            BigDecimal divide = new BigDecimal(dotNum).divide(new BigDecimal("100"), 4, RoundingMode.HALF_UP);
            dotNum = String.valueOf(divide.doubleValue());
        }
        ServiceSettingReqVO serviceSettingReqVO = new ServiceSettingReqVO();
        serviceSettingReqVO.setConsultation(fees);
        serviceSettingReqVO.setDoctor_increase_ratio(fuhao + dotNum);
        presenter.submitServiceSetting(serviceSettingReqVO, fuhao + dotNum);
    }

    private void onConvertChecked(CompoundButton buttonView, boolean isChecked) {
        LogUtils.d(isChecked);
        // Only a change while the box is pressed goes on; the setChecked calls made in
        // getConvertType stop here.
        if (!is_convert.isPressed()) return;
        if (convertTypeEntity == null) {
            // With no loaded settings the toggle is flipped back and no request is made.
            buttonView.setChecked(!isChecked);
            return;
        }
        // The cached entity is changed before the request and keeps the new value whatever the
        // response.
        convertTypeEntity.is_convert = isChecked ? "1" : "0";
        ServiceSettingPresenter.setConvertType(self, convertTypeEntity, new BaseObserver<Object>(self, true) {
            @Override
            public void onSuccess(BaseResponseVO<Object> t) {
                LogUtils.d(GsonUtils.toJson(t));
                // Shows the server's message after the conversion setting is saved.
                ToastUtils.showLong(t.getMessage());
            }
        });
    }


    @Override
    public void setData(Object info) {

    }

    @Override
    public void setServiceSuccess(Object objectBaseResponseVO, String successMsg) {
        // After a successful save, the cached user gets the fee as submitted (trimmed, empty as
        // "0") before the page closes.
        UserInfoEntity userInfo = UserManager.getUser();
        String fees = fees_et.getText().toString().trim();
        userInfo.setMax_consultation(TextUtils.isEmpty(fees) ? "0" : fees);
        UserManager.saveUser(userInfo);
        ToastUtils.showLong(R.string.setting_sucess);
        finish();
    }

    @Override
    public void showError(Throwable t, String errorMsg) {

    }

}
