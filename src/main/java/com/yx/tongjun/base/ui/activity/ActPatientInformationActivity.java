/*
 * Edits the patient name, sex and age on a case record and returns the saved values to the screen
 * that opened it. initView reads an optional YiAnDetailEntity from the "PersonalInformation" extra
 * and binds the views, and initData then fills the form from it. The save option validates the
 * form, sends a PatientInformationReqVO through PatientInformationPresenter.addMedicalOrder, and
 * on success returns a PatientInformationEntity under the same extra key with result code 100.
 * onCreate must call initView before initData, because initData needs both the model and the bound
 * views.
 */
package com.yx.tongjun.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.data.model.PatientInformationEntity;
import app.data.model.YiAnDetailEntity;
import app.data.model.address.AddressEntity;
import app.data.request.PatientInformationReqVO;
import app.data.response.BaseResponseVO;

import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.presenter.PatientInformationPresenter;

/**
 * 患者信息
 */
public class ActPatientInformationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;

    private TextView title_text;

    private TextView tv_option;

    private EditText et_name;

    private RadioButton rb_nan;

    private RadioButton rb_nv;

    private RadioGroup rg_group;

    private EditText et_y;

    private EditText et_m;

    private LinearLayout bingren;

    //性别
    private String sex;

    /**
     * This stays null when the intent has no "PersonalInformation" extra. The form then starts
     * blank and the request is sent without a mid.
     */
    private YiAnDetailEntity model = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_patient_information);
        initView();
        initData();
    }

    @Override
    public void initView() {

        // When present, the extra must be a YiAnDetailEntity for the cast below to succeed.
        if (getIntent().getSerializableExtra("PersonalInformation")!=null){
            model = (YiAnDetailEntity) getIntent().getSerializableExtra("PersonalInformation");
        }

        back = (ImageView) findViewById(R.id.back_button);
        back.setOnClickListener(this);

        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setOnClickListener(this);

        tv_option = (TextView) findViewById(R.id.tv_option);
        tv_option.setOnClickListener(this);

        title_text.setText(getText(R.string.patient_info));
        tv_option.setText(getText(R.string.save));
        tv_option.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);

        //患者姓名
        et_name = findViewById(R.id.et_name);
        // Only back_button and tv_option are handled in onClick, so clicks on these other views do
        // nothing.
        et_name.setOnClickListener(this);

        rb_nan = findViewById(R.id.rb_nan);
        rb_nan.setOnClickListener(this);

        rb_nv = findViewById(R.id.rb_nv);
        rb_nv.setOnClickListener(this);

        rg_group = findViewById(R.id.rg_group);
        rg_group.setOnClickListener(this);

        et_y = findViewById(R.id.et_y);
        et_y.setOnClickListener(this);

        et_m = findViewById(R.id.et_m);
        et_m.setOnClickListener(this);

        bingren =  findViewById(R.id.bingren);
        bingren.setOnClickListener(this);

    }

    @Override
    public void initData() {
        if (model!=null){
            //患者姓名
            et_name.setText(model.getPatient_name());
            // Any value other than "男" or "女" leaves both buttons unchecked, so saving will ask
            // for a sex.
            if (model.getPatient_sex().equals("男")){
                rb_nan.setChecked(true);
            }
            if (model.getPatient_sex().equals("女")){
                rb_nv.setChecked(true);
            }
            // A stored year of "0" leaves the field untouched and an empty year writes "". The
            // month is handled the same way, so a year "0" with month "5" shows only the 5.
            if (!TextUtils.isEmpty(model.getPatient_age_year())){
                if (!model.getPatient_age_year().equals("0")){
                    et_y.setText(model.getPatient_age_year());
                }
            }else {
                String s ="";
                et_y.setText(s);
            }
            if (!TextUtils.isEmpty(model.getPatient_age_month())){
                if (model.getPatient_age_month().equals("0")){
                    String s ="";
                    et_m.setText(s);
                }else {
                    et_m.setText(model.getPatient_age_month());
                }
            }else {
                String s ="";
                et_m.setText(s);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {//返回
            finish();
        } else if (id == R.id.tv_option) {//编辑
            editPersonalInformation();
        }
    }

    /**
     * Checks run in the order name, sex, age, month and stop at the first failure with a toast.
     * Age passes when either field is filled: year "" with month "6" passes, but month "13" fails
     * the month check.
     */
    private void editPersonalInformation(){
        if (et_name.getText().toString().trim().equals("")){
            ToastUtils.showLong("请输入姓名");
            return;
        }
        // The empty branch is the passing case: exactly one radio button is checked.
        if (rb_nan.isChecked()||rb_nv.isChecked()){
        } else {
            ToastUtils.showLong("请选择性别");
            return;
        }
        if (et_m.getText().toString().trim().equals("")&&et_y.getText().toString().trim().equals("")){
            ToastUtils.showLong("请填写年龄");
            return;
        }
        if (!TextUtils.isEmpty(et_m.getText().toString().trim())){
            if (Integer.parseInt(et_m.getText().toString().trim())>12){
                ToastUtils.showLong("月份不能超过12");
                return;
            }
        }

        submitPersonalInformation();
    }

    /**
     * sex is recomputed from the buttons on every submit, so the success callback below sends back
     * the value that was just submitted.
     */
    private void submitPersonalInformation(){
//        mid	当前医案id
        if (rb_nan.isChecked()){
            //男
            sex = "男";
        }
        if (rb_nv.isChecked()){
            //女
            sex="女";
        }
//        patient_age_year	患者年龄-年
//        patient_age_month	患者年龄-月
        PatientInformationReqVO mPatientInformationReqVO = new PatientInformationReqVO();
        if (model != null) {
            // getMid() is parsed with Integer.parseInt, so it must be a decimal number string.
            // Without a model, mid is left unset.
            mPatientInformationReqVO.mid = Integer.parseInt(model.getMid());
        }
        mPatientInformationReqVO.preis_show = "1";
        mPatientInformationReqVO.patient_age_year = et_y.getText().toString().trim();
        mPatientInformationReqVO.patient_age_month = et_m.getText().toString().trim();
        mPatientInformationReqVO.patient_sex = sex;
        mPatientInformationReqVO.patient_name = et_name.getText().toString().trim();
        PatientInformationPresenter.addMedicalOrder(this, mPatientInformationReqVO, new BaseObserver<AddressEntity>(this, true) {
            @Override
            public void onFail(BaseResponseVO<AddressEntity> responseVO, Exception e) {
                // If the response carries no message, a generic failure toast is shown instead.
                String message = responseVO.getMessage();
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showLong("操作失败,请检查填写内容是否正确!");
                } else {
                    ToastUtils.showLong(message);
                }
            }

            @Override
            public void onSuccess(BaseResponseVO<AddressEntity> responseVO) {
                    // The result is built from the current field text rather than from the server
                    // response, so the caller receives exactly what was submitted, trimmed.
                    // setResult uses code 100 before finishing.
                    PatientInformationEntity mPatientInformationEntity = new PatientInformationEntity();
                    mPatientInformationEntity.setPatient_name(et_name.getText().toString().trim());
                    mPatientInformationEntity.setPatient_sex(sex);
                    mPatientInformationEntity.setPatient_age_year(et_y.getText().toString().trim());
                    mPatientInformationEntity.setPatient_age_month(et_m.getText().toString().trim());
                    Intent mIntent = new Intent();
                    mIntent.putExtra("PersonalInformation", mPatientInformationEntity);
                    setResult(100, mIntent);
                    finish();
            }
        });

    }

}
