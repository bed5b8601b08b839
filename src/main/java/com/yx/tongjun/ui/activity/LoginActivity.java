/*
 * Runs the login screen, where login, register and forgot-password each start by fetching a
 * session key. A local RSA key pair is written to the app's files folder, the public key is sent
 * to the server, and the returned symmetric key is decrypted with the private key and stored. The
 * from field records which action started the exchange, and setSecretKey branches on it. For
 * login, the phone is checked against a server-supplied pattern and its registration state is
 * queried. On the matching reply, the credentials are 3DES-encrypted with the key and posted, and
 * success saves the session and opens the main screen.
 */
package com.yx.tongjun.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.base.config.ApiBaseConstants;
import app.data.UserManager;
import app.data.model.UserInfoEntity;
import app.data.response.BaseResponseVO;
import app.data.response.SecretKeyRespVO;
import app.data.response.TelIsTrueRespVO;
import app.http.HeaderConfig;
import app.util.NetUtils;
import app.util.RSAUtil;
import app.util.ThreeDESUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.igexin.sdk.PushManager;
import com.yx.tongjun.R;
import com.yx.tongjun.mine.ui.activity.WebViewActivity;
import com.yx.tongjun.presenter.LoginPresenter;
import com.yx.tongjun.widgets.dialog.IKnowCommonDialog;
import com.yx.tongjun.widgets.dialog.RoleConvertDialog;

import java.net.URLEncoder;
import java.security.PrivateKey;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity {

    /**
     * Intent extra key for a phone number; it is sent to the register and reset screens and read
     * from incoming intents by applyPhoneFromIntent.
     */
    public static final String EXTRA_PHONE = "extra_phone";

    private EditText mEtTel;
    private EditText mEtPass;
    /**
     * Time in milliseconds of the last back press that only showed the exit hint; zero until the
     * first press.
     */
    private long mExitTime;
    /**
     * Symmetric key decrypted in setSecretKey and used by doLogin, which runs only after a key
     * exchange has finished.
     */
    private String secretKey;
    private CheckBox mCbAgree;
    /**
     * Action waiting for the key: 0 login, 1 register, 2 reset password; it is set just before
     * getSecretKey and read in setSecretKey.
     */
    private int from = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Android requires window features to be requested before content is set, so this comes
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);//设置全屏

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so applyPhoneFromIntent reads the new extra instead of the
        // one that first launched the screen.
        setIntent(intent);
        applyPhoneFromIntent();
    }


    @Override
    protected void initView() {
        mEtTel = findViewById(R.id.et_tel);
        mEtPass = findViewById(R.id.et_pass);
        mCbAgree = findViewById(R.id.cbAgree);
        findViewById(R.id.tvAgreement).setOnClickListener(v -> WebViewActivity.start(
                ApiBaseConstants.USER_AGREEMENT_PAGE, "用户协议"));
        findViewById(R.id.tvRules).setOnClickListener(v -> WebViewActivity.start(ApiBaseConstants.RULES_PAGE,
                "隐私政策"));
        findViewById(R.id.butt_login).setOnClickListener(this::onLoginClick);
        findViewById(R.id.ll_forget_pswd).setOnClickListener(this::onForgetPasswordClick);
        mEtPass.setOnEditorActionListener(this::onEditorAction);
        TextView llRegist = findViewById(R.id.ll_regist);
        llRegist.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        llRegist.getPaint().setAntiAlias(true);
        llRegist.setOnClickListener(this::onRegisterClick);
        applyPhoneFromIntent();
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. For example, a first press at 10000 ms shows the hint
        // and records 10000; a press at 11500 differs by 1500 and falls through to the default
        // back handling, while one at 12500 shows the hint again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showLong(R.string.notice_back_app);
            mExitTime = System.currentTimeMillis();

        } else {
            super.onBackPressed();
        }
    }

    private void getSecretKey() {

        // Writes the key pair under the files folder; the public key is read back from that folder
        // here and the private key in setSecretKey, so both depend on the same path.
        RSAUtil.getKeyPair(getApplicationContext().getFilesDir().getAbsolutePath());

        //公钥
        String public_key_string = RSAUtil.readKeyFromFile(getApplicationContext().getFilesDir().getAbsolutePath() + "/publicKey.keystore");

        String apiSecretKey;
        try {
            // URL-encodes the public key text for the request; if encoding throws, the error is
            // logged and an empty string is sent.
            apiSecretKey = URLEncoder.encode(public_key_string, "utf-8");

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            apiSecretKey = "";
        }
        LoginPresenter.getSecretKey(this, apiSecretKey, new BaseObserver<SecretKeyRespVO>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<SecretKeyRespVO> resp) {
                // The payload goes to setSecretKey, which decrypts it and continues whichever
                // action from names.
                setSecretKey(resp.getData());
            }

            @Override
            public void onFail(BaseResponseVO<SecretKeyRespVO> resp, Exception e) {
                if (resp != null) {
                    ToastUtils.showLong(resp.getMessage());
                }
            }
        });
    }

    /**
     * 手机正则校验
     */
    private void getTelCheckRegular() {
        // A pattern match leads to the registration query, a mismatch only shows a toast, and a
        // null payload ends the flow without a message.
        LoginPresenter.getTelCheckRegular(this, new BaseObserver<TelIsTrueRespVO>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<TelIsTrueRespVO> resp) {
                TelIsTrueRespVO data = resp.getData();
                if (data != null) {
                    // matches requires the whole trimmed input to fit the pattern, not just part
                    // of it.
                    Pattern p = Pattern.compile(data.getRegular());
                    Matcher m = p.matcher(mEtTel.getText().toString().trim());
                    if (!m.matches()) {
                        ToastUtils.showLong(R.string.phone_num_false);
                    } else {
                        getTelIsRegister();
                    }
                }
            }

            @Override
            public void onFail(BaseResponseVO<TelIsTrueRespVO> resp, Exception e) {
                if (resp != null) {
                    ToastUtils.showLong(resp.getMessage());
                }
            }
        });
    }

    private void getTelIsRegister() {
        // Stops here if the screen is already closing, so no callback acts on a finishing
        // activity.
        if (isFinishing()) {
            return;
        }
        LoginPresenter.seachTel_v2(this, mEtTel.getText().toString().trim(),
                new BaseObserver<String>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseVO<String> resp) {
                        //判断登录密码，并执行下一步操作
                        if (TextUtils.isEmpty(mEtPass.getText().toString().trim())) {
                            ToastUtils.showLong(R.string.input_pwd);
                            return;
                        }

                        int code = resp.getCode();
                        String message = resp.getMessage();
                        handleSeachTelCode(code,message);
                    }

                    @Override
                    public void onFail(BaseResponseVO<String> resp, Exception e) {
                        if (resp != null) {
                            ToastUtils.showLong(resp.getMessage());
                        }
                    }
                });
    }

    private void doLogin() {
        // Phone and password are serialized to JSON and encrypted with 3DES in ECB mode under the
        // session key, and only the ciphertext is sent.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("tel", mEtTel.getText().toString().trim());
        requestMap.put("password", mEtPass.getText().toString().trim());
        String requestJson = GsonUtils.toJson(requestMap);
        String encodeRequestContent = ThreeDESUtil.encryptThreeDESECB(requestJson, secretKey);
        newLogin(encodeRequestContent);
    }

    private void goLogin() {

        // Checks run in the order network, phone, agreement; the first one that fails shows its
        // toast, and no key request is made.
        if (!NetUtils.isNetworkAvailable(this)) {
            ToastUtils.showLong(R.string.net_hint);
            return;
        }


        if (TextUtils.isEmpty(mEtTel.getText().toString().trim())) {
            ToastUtils.showLong(R.string.input_phone_number);
            return;
        }

        if (!mCbAgree.isChecked()) {
            ToastUtils.showLong("没有勾选阅读用户协议和隐私政策");
            return;
        }
        // Resetting from to 0 makes the key fetched for this press lead to the login branch.
        from = 0;
        getSecretKey();
    }

    private void goRegister(){
        saveInputPhone();
        String phone = mEtTel.getText().toString().trim();
        Intent intent = new Intent(this, RegisterActivity.class);
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra(EXTRA_PHONE, phone);
        }
        startActivity(intent);
        finish();
    }

    private void onLoginClick(View view) {
        goLogin();
    }

    private void onForgetPasswordClick(View view) {
        from = 2;
        getSecretKey();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Go, Done and Send on the password keyboard all trigger login and report the event as
        // handled; other actions return false so the keyboard's default behaviour runs.
        if (actionId == EditorInfo.IME_ACTION_GO ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEND) {
            goLogin();
            return true;
        }
        return false;
    }

    private void onPatientConvertConfirm(Dialog dialog) {
        // Confirming the role-conversion dialog skips the key exchange and opens registration
        // directly.
        goRegister();
    }

    private void onRegisterClick(View view) {
        from = 1;
        getSecretKey();
    }


    public void setSecretKey(SecretKeyRespVO resp) {
        // A null payload does nothing: no key is stored and no navigation happens.
        if (resp != null) {
            String symmetricKey = resp.getSymmetricKey();
            // Any exception while reading or decrypting the key is only printed, and no branch
            // below runs.
            try {
                String privete_key_string = RSAUtil.readKeyFromFile(getApplicationContext().getFilesDir().getAbsolutePath() + "/privateKey.keystore");
                // The private key comes from the same files-folder pair that getSecretKey created,
                // so it pairs with the public key that was sent.
                PrivateKey privateKey = RSAUtil.readPrivateKeyFromString(privete_key_string);

                String dectyTempsecretKey = RSAUtil.decryptByPrivateKey(symmetricKey, privateKey);
                secretKey = dectyTempsecretKey;
                //保存
                UserManager.saveSecretKey(secretKey);

                // Values other than 0, 1 and 2 match no case, so the key is stored but nothing
                // follows.
                switch (from) {
                    case 0:
                        //检测电话有没有注册
                        getTelCheckRegular();
                        break;

                    case 1:
                        //注册
                        saveInputPhone();
                        String phone = mEtTel.getText().toString().trim();
                        Intent intent = new Intent(this, RegisterActivity.class);
                        if (!TextUtils.isEmpty(phone)) {
                            intent.putExtra(EXTRA_PHONE, phone);
                        }
                        startActivity(intent);

                        finish();
                        break;

                    case 2:
                        //重置密码
                        saveInputPhone();
                        String phone1 = mEtTel.getText().toString().trim();
                        Intent intent1 = new Intent(this, ResetPasswordActivity.class);
                        if (!TextUtils.isEmpty(phone1)) {
                            intent1.putExtra(EXTRA_PHONE, phone1);
                        }
                        startActivity(intent1);

                        finish();
                        break;

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void applyPhoneFromIntent() {
        // The intent extra takes priority and the saved number is the fallback; if both are empty,
        // the field is left unchanged.
        String phone = getIntent().getStringExtra(EXTRA_PHONE);
        if (TextUtils.isEmpty(phone)) {
            phone = UserManager.getPhoneNumber();
        }
        if (!TextUtils.isEmpty(phone)) {
            mEtTel.setText(phone);
            // Puts the cursor after the last character so typing continues at the end.
            mEtTel.setSelection(phone.length());
        }
    }

    private void saveInputPhone() {
        String phone = mEtTel.getText().toString().trim();
        // Blank input never overwrites a previously saved number.
        if (!TextUtils.isEmpty(phone)) {
            UserManager.savePhoneNumber(phone);
        }
    }


    private void newLogin(String encodeRequestContent) {
        if (isFinishing()) {
            return;
        }

        LoginPresenter.newLogin(this,
                encodeRequestContent, new BaseObserver<UserInfoEntity>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseVO<UserInfoEntity> resp) {
                        UserInfoEntity userInfoEntity = resp.getData();
                        // Session state is saved only for a non-null user: token and user id go to
                        // the header config, phone and profile to UserManager, and the push alias
                        // is bound to the user id before MainActivity opens and this screen
                        // closes.
                        if (userInfoEntity != null) {
                            HeaderConfig.saveToken(userInfoEntity.getToken());
                            HeaderConfig.saveUserId(userInfoEntity.getUid());
                            UserManager.savePhoneNumber(userInfoEntity.getTel());
                            UserManager.saveUser(userInfoEntity);
                            PushManager.getInstance().bindAlias(getApplicationContext(), userInfoEntity.getUid());
                            startActivity(MainActivity.class);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(BaseResponseVO<UserInfoEntity> resp, Exception e) {
                        if (resp != null) {
                            ToastUtils.showLong(resp.getMessage());
                        }
                    }
                });
    }

    private void handleSeachTelCode(int code, String message) {
        // Reply codes from the phone query: 1 shows a dismissible notice with the server message,
        // 2 continues to the encrypted login, 3 offers the role-conversion dialog, 4 shows the
        // message and goes to registration, and any other code only shows a non-empty message.
        switch (code) {
            case 1:
                new IKnowCommonDialog(this, message, (dialog, isCanClick) -> {
                    // The notice closes only when its callback reports it may be clicked.
                    if (isCanClick)
                        dialog.dismiss();
                }).setPositiveButton("我知道了").show();
                break;
            case 2:
                doLogin();
                break;
            case 3:
                showPatientConvertDialog();
                break;
            case 4:
                if(!TextUtils.isEmpty(message)){
                    ToastUtils.showLong(message);
                }
                goRegister();
                break;
            default:
                if(!TextUtils.isEmpty(message)){
                    ToastUtils.showLong(message);
                }
                break;
        }
    }

    private void showPatientConvertDialog() {
        // Confirming calls onPatientConvertConfirm, which opens registration with the typed phone.
        new RoleConvertDialog(this, RoleConvertDialog.buildPatientMessage(this), this::onPatientConvertConfirm)
                .setSubText(RoleConvertDialog.buildPatientSub(this))
                .setPositiveButton("去注册")
                .show();
    }
}
