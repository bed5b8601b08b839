/*
 * Runs doctor registration from a phone number, an SMS code, a password and an optional invite
 * code, with submit enabled only after the agreement box is ticked. Getting a code is a chain: a
 * non-empty phone is checked against a regex fetched from the server, then its registration status
 * is looked up, which may show a dialog before the countdown starts and an encrypted send request
 * goes out. Submitting validates the fields, registers with user type 2 and, on success, logs in
 * straight away with the same phone and password. After that login it stores the token, user id
 * and profile and opens MainActivity. The typed phone number reaches the login screen both through
 * UserManager and through EXTRA_PHONE.
 */
package com.yx.tongjun.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.base.config.ApiBaseConstants;
import app.data.UserManager;
import app.data.model.UserInfoEntity;
import app.data.request.RegistReqVO;
import app.data.response.BaseResponseVO;
import app.data.response.TelIsTrueRespVO;
import app.http.HeaderConfig;
import app.util.OnMultiClickListener;
import app.util.ThreeDESUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.R;
import com.yx.tongjun.TimeButton;
import com.yx.tongjun.mine.ui.activity.WebViewActivity;
import com.yx.tongjun.presenter.LoginPresenter;
import com.yx.tongjun.widgets.dialog.IKnowCommonDialog;
import com.yx.tongjun.widgets.dialog.RoleConvertDialog;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @desc 注册页面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for a phone number. It is read in initView and put on the LoginActivity
     * intent in goLogin.
     */
    public static final String EXTRA_PHONE = "extra_phone";

    private ImageView mBackButton;
    private TextView mTitleText;
    private EditText mEtTel;
    private EditText mEtVerificationCode;
    private TimeButton mTbButt;
    private EditText mEtPass;
    private EditText mEtYaoqingma;
    private Button mButtSure;
    private TextView mRegisteredLogin;
    private LinearLayout mExistingAccountLogin;
    /**
     * tel, code and pass hold the trimmed values from the last submit. pass is read again after a
     * successful registration to build the automatic login.
     */
    private String tel;
    private String code;
    private String pass;
    /**
     * User type sent in every registration request.
     */
    private int DOCTOR_TYPE = 2;

    private CheckBox mIvCheck;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        initView();
        initEvent();
        // This has to come after initView, which assigns mTbButt. The countdown button is given
        // the saved state here and is stopped again in onDestroy.
        mTbButt.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTbButt.onDestroy();
    }

    @Override
    protected void initView() {
        mBackButton = (ImageView) findViewById(R.id.back_button);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mEtTel = (EditText) findViewById(R.id.et_tel);
        // The intent extra wins. The number stored in UserManager is the fallback, and the cursor
        // is placed after the prefilled digits.
        String phoneFromIntent = getIntent().getStringExtra(EXTRA_PHONE);
        if (TextUtils.isEmpty(phoneFromIntent)) {
            phoneFromIntent = UserManager.getPhoneNumber();
        }
        if (!TextUtils.isEmpty(phoneFromIntent)) {
            mEtTel.setText(phoneFromIntent);
            mEtTel.setSelection(phoneFromIntent.length());
        }
        mEtVerificationCode = (EditText) findViewById(R.id.et_verification_code);
        mTbButt = (TimeButton) findViewById(R.id.tb_butt);
        mEtPass = (EditText) findViewById(R.id.et_pass);
        mEtYaoqingma = (EditText) findViewById(R.id.et_yaoqingma);
        mButtSure = (Button) findViewById(R.id.butt_sure);
        mRegisteredLogin = (TextView) findViewById(R.id.registered_login);
        mExistingAccountLogin = (LinearLayout) findViewById(R.id.existing_account_login);
        mTitleText.setText(getString(R.string.title_registered));
        mRegisteredLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        mRegisteredLogin.getPaint().setAntiAlias(true);//抗锯齿

        mIvCheck = findViewById(R.id.iv_check);
        // The agreement and privacy links open WebViewActivity on the configured pages.
        findViewById(R.id.tvAgreement).setOnClickListener(view ->
                WebViewActivity.start(ApiBaseConstants.USER_AGREEMENT_PAGE, "用户协议"));
        findViewById(R.id.tvRules).setOnClickListener(view ->
                WebViewActivity.start(ApiBaseConstants.RULES_PAGE, "隐私政策"));

    }

    private void initEvent() {
        mBackButton.setOnClickListener(this);
        // Only a non-empty trimmed phone starts the chain. The regex check, status lookup and
        // countdown all happen before any code is sent.
        mTbButt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!TextUtils.isEmpty(mEtTel.getText().toString().trim())) {
                    getTelCheckRegular(); //手机号匹配
                } else {
                    ToastUtils.showLong(R.string.input_phone_number);
                }
            }
        });
        mButtSure.setOnClickListener(this);
        // The button starts disabled and is toggled only by the agreement checkbox through
        // onAgreeCheckChanged. submit itself does not read the checkbox.
        mButtSure.setEnabled(false);
        mExistingAccountLogin.setOnClickListener(this);
        mIvCheck.setOnCheckedChangeListener((compoundButton, b) -> onAgreeCheckChanged(compoundButton, b));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the back arrow and the existing-account link open login and close this screen.
        if (id == R.id.back_button || id == R.id.existing_account_login) {
            goLogin();
            finish();
        } else if (id == R.id.butt_sure) {
            submit();
        }
    }

    /**
     * A non-empty phone is saved to UserManager and also passed as EXTRA_PHONE. Empty input leaves
     * the stored number untouched and adds no extra.
     */
    private void goLogin() {
        String phoneInput = mEtTel.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneInput)) {
            UserManager.savePhoneNumber(phoneInput);
        }
        Intent intent = new Intent(this, LoginActivity.class);
        if (!TextUtils.isEmpty(phoneInput)) {
            intent.putExtra(EXTRA_PHONE, phoneInput);
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Login is opened first, then the default back handling closes this activity.
        goLogin();
        super.onBackPressed();
    }

    /**
     * Fields are checked in order: phone, code and password must be non-empty, and the trimmed
     * password must have at least 6 characters. The first failure stops with a toast; for example
     * "12345" is rejected and "123456" passes. The invite code may be empty.
     */
    private void submit() {
        // validate
        tel = mEtTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showLong(R.string.input_phone_number);
            return;
        }

        code = mEtVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong(R.string.input_code);
            return;
        }

        pass = mEtPass.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            ToastUtils.showLong(R.string.input_password);
            return;
        }
        if (pass.length() < 6) {
            ToastUtils.showLong(R.string.password_tip);
            return;
        }

        String yao_qing_ma = mEtYaoqingma.getText().toString().trim();

        RegistReqVO vo = new RegistReqVO();
        vo.setTel(tel);
        vo.setPass(pass);
        vo.setIdCode(code);
        vo.setType(DOCTOR_TYPE);
        vo.setInvite(yao_qing_ma);
        newRegist(vo);
    }

    private void onAgreeCheckChanged(CompoundButton compoundButton, boolean checked) {
        mButtSure.setEnabled(checked);
    }

    /**
     * data is the already encrypted payload from sendCode. The result is only reported by toast.
     */
    private void getSendNum(String data) {
        LoginPresenter.getSendNum(this, data, new BaseObserver<Object>(this) {
            @Override
            public void onFail(BaseResponseVO<Object> httpResult, Exception e) {
                ToastUtils.showLong(R.string.get_code_false);
                LogUtils.e("获取验证码失败了");
            }

            @Override
            public void onSuccess(BaseResponseVO<Object> response) {
                ToastUtils.showLong(R.string.get_code_success);
            }
        });
    }

    private void seachTel(String tel) {
        // The decision uses the response envelope's code and message, not its data.
        LoginPresenter.seachTel_v2(this, tel, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(BaseResponseVO<String> result) {
                final int code = result.getCode();
                final String message = result.getMessage();

                handleSeachTelCode(code, message);
            }
        });
    }

    /**
     * Code 1 only shows the server message. Code 2 means a doctor account exists and offers login.
     * Code 3 means a patient account exists and sends the code once the dialog is confirmed. Any
     * other code sends the code at once.
     */
    private void handleSeachTelCode(int code, String message) {
        switch (code) {
            case 1:
                new IKnowCommonDialog(this, message, (dialog, isLeft) -> {
                    // The dialog closes only when the callback reports the left button.
                    if (isLeft) dialog.dismiss();
                }).setPositiveButton("我知道了").show();
                break;
            case 2://已注册医生
                new RoleConvertDialog(this, "该手机号已注册医生账号，请直接登录", dialog -> goLoginAndFinish(dialog))
                        .setPositiveButton("去登录")
                        .show();
                break;
            case 3://已注册患者
                new RoleConvertDialog(this, RoleConvertDialog.buildPatientMessage(this),
                        dialog -> sendCodeFromDialog(dialog))
                        .setSubText(RoleConvertDialog.buildPatientSub(this))
                        .setPositiveButton("确定")
                        .show();
                break;
            default:
                sendCode();
        }
    }

    private void sendCodeFromDialog(Dialog dialog) {
        sendCode();
    }

    private void goLoginAndFinish(Dialog dialog) {
        goLogin();
        finish();
    }


    /**
     * The countdown starts before the request, so it runs whatever the send result is. The payload
     * is JSON holding the mobile and type 1, encrypted with 3DES in ECB mode under the secret key
     * from UserManager.
     */
    private void sendCode() {
        //获取验证码
        mTbButt.goTime();
        HashMap<Object, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("mobile", mEtTel.getText().toString().trim());
        objectObjectHashMap.put("type", 1);

        String secretKey = UserManager.getSecretKey();
        String json = GsonUtils.toJson(objectObjectHashMap);
        String sendNumData = ThreeDESUtil.encryptThreeDESECB(json, secretKey);
        getSendNum(sendNumData);
    }

    private void newRegist(RegistReqVO vo) {
        LoginPresenter.newRegist(this, vo, new BaseObserver<Object>(this, true) {
            @Override
            public void onFail(BaseResponseVO<Object> httpResult, Exception e) {
                // When the server gives no message, a fixed verification-code hint is shown
                // instead.
                String message = httpResult.getMessage();
                ToastUtils.showLong(message == null ? "验证码不正确,请重新输入!" : message);
            }

            @Override
            public void onSuccess(BaseResponseVO<Object> response) {
                ToastUtils.showLong(R.string.regist_success);
                // On success, the trimmed phone and the pass field saved in submit are put into
                // JSON, encrypted the same way as the code request, and sent as the login payload.
                HashMap<String, String> objectObjectHashMap1 = new HashMap<>();
                objectObjectHashMap1.put("tel", mEtTel.getText().toString().trim());
                objectObjectHashMap1.put("password", pass);
                String secretKey = UserManager.getSecretKey();
                String json = GsonUtils.toJson(objectObjectHashMap1);
                String s2 = ThreeDESUtil.encryptThreeDESECB(json, secretKey);
                login(s2);
            }
        });
    }

    private void login(String tel_pass) {
        LoginPresenter.newLogin(this, tel_pass, new BaseObserver<UserInfoEntity>(this, true) {
            @Override
            public void onFail(BaseResponseVO<UserInfoEntity> httpResult, Exception e) {
                // A null server message falls back to a generic retry text.
                String message = httpResult.getMessage();
                ToastUtils.showLong(message == null ? "出现异常,请稍后重试!" : message);
            }

            @Override
            public void onSuccess(BaseResponseVO<UserInfoEntity> response) {
                UserInfoEntity data = response.getData();
                if (data != null) {
                    // Earlier user data is cleared before the new token, user id, phone and
                    // profile are stored. If data is null nothing is stored, but MainActivity
                    // still opens.
                    UserManager.clearUser();
                    HeaderConfig.saveToken(data.getToken());
                    HeaderConfig.saveUserId(data.getUid());
                    UserManager.savePhoneNumber(data.getTel());
                    UserManager.saveUser(data);
                }

                ToastUtils.showLong(R.string.login_sucess);
                startActivity(MainActivity.class);
                finish();
            }
        });
    }


    private void getTelCheckRegular() {
        // The phone pattern comes from the server. matches() requires the whole trimmed number to
        // fit it. A match goes on to the status lookup, a mismatch shows a toast, and null data
        // does nothing.
        LoginPresenter.getTelCheckRegular(this, new BaseObserver<TelIsTrueRespVO>(this) {


            @Override
            public void onSuccess(BaseResponseVO<TelIsTrueRespVO> result) {
                TelIsTrueRespVO data = result.getData();
                if (data != null) {
                    Pattern p = Pattern.compile(data.getRegular());
                    Matcher m = p.matcher(mEtTel.getText().toString().trim());
                    if (m.matches()) {
                        seachTel(mEtTel.getText().toString().trim());
                    } else {
                        ToastUtils.showLong(R.string.phone_num_false);
                    }
                }
            }

        });
    }

}
