/*
 * Runs the forgot-password flow. A tap on the code button checks the phone against a pattern
 * fetched from the server, then looks the phone up, and sends a verification code only when that
 * lookup returns code 2. Submitting the code with a new password resets it and then logs the user
 * in. Each network step is a presenter call whose BaseObserver callback starts the next step, so a
 * code request always follows a passed check and lookup, and login always follows a successful
 * reset. The code request and the login body are JSON maps encrypted with Triple DES in ECB mode
 * under the key from UserManager.
 */
package com.yx.tongjun.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.data.UserManager;
import app.data.model.UserInfoEntity;
import app.data.request.ResetPasswordReqVO;
import app.data.response.BaseResponseVO;
import app.data.response.TelIsTrueRespVO;
import app.http.HeaderConfig;
import app.util.OnMultiClickListener;
import app.util.ThreeDESUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.igexin.sdk.PushManager;
import com.yx.tongjun.R;
import com.yx.tongjun.TimeButton;
import com.yx.tongjun.presenter.LoginPresenter;
import com.yx.tongjun.presenter.ResetPasswordPresenter;
import com.yx.tongjun.widgets.dialog.IKnowCommonDialog;
import com.yx.tongjun.widgets.dialog.RoleConvertDialog;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 忘记密码
 */

public class ResetPasswordActivity extends BaseActivity {

  /**
   * Intent extra key read here for a prefilled phone, and written with the same key when this
   * screen starts the login or register screen.
   */
  public static final String EXTRA_PHONE = "extra_phone";
  //1-获取验证码
  private TimeButton mTbButt;

  private EditText mEtTel;
  private EditText mEtYanzhengma;
  private EditText mEtPass;

  private TextView mTitleText;

  /**
   * initView must run before mTbButt.onCreate, because the button field is only assigned inside
   * initView.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reset_password);
    initView();
    initEvent();
    mTbButt.onCreate(savedInstanceState);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    mTbButt.onDestroy();
  }

  /**
   * An empty or all-space phone only shows a toast, so no network request is made for it.
   */
  private void initEvent() {
    mTbButt.setOnClickListener(new OnMultiClickListener() {
      @Override public void onMultiClick(View v) {
        if (!TextUtils.isEmpty(mEtTel.getText().toString().trim())) {
          getTelCheckRegular();
        } else {
          ToastUtils.showLong(R.string.input_phone_number);
        }
      }
    });

    findViewById(R.id.back_button).setOnClickListener(this::onBackButtonClick);
    findViewById(R.id.butt_sure).setOnClickListener(this::onSubmitClick);
  }

  /**
   * The phone comes from the intent extra and falls back to the number kept in UserManager; if
   * both are empty the field stays blank.
   */
  @Override protected void initView() {
    mTitleText = findViewById(R.id.title_text);
    mEtTel = findViewById(R.id.et_tel);
    mEtYanzhengma = findViewById(R.id.et_yanzhengma);
    mTbButt = findViewById(R.id.tb_butt);
    mEtPass = findViewById(R.id.et_pass);

    mTitleText.setText(R.string.reset_passsword);
    String phone = getIntent().getStringExtra(EXTRA_PHONE);

    if (TextUtils.isEmpty(phone)) {
      phone = UserManager.getPhoneNumber();
    }
    if (!TextUtils.isEmpty(phone)) {
      mEtTel.setText(phone);
      // Puts the cursor after the last character, e.g. an 11-digit number gets selection index 11.
      mEtTel.setSelection(phone.length());
    }
  }

  /**
   * 点击获取验证码
   */

  private void sendCode() {
    // The countdown starts before the request is built, so it runs whether or not getSendNum then
    // succeeds.
    mTbButt.goTime();

    HashMap<String, Object> params = new HashMap<>();
    params.put("mobile", mEtTel.getText().toString().trim());
    params.put("type", 2);
    String key = UserManager.getSecretKey();
    // The whole map, holding mobile and type 2, is serialized to JSON and encrypted, and that one
    // string is the only parameter getSendNum receives.
    String encodeText = ThreeDESUtil.encryptThreeDESECB(GsonUtils.toJson(params), key);
    getSendNum(encodeText);
  }

  private void getTelCheckRegular() {
    LoginPresenter.getTelCheckRegular(this, new BaseObserver<TelIsTrueRespVO>(this, true) {

      @Override public void onFail(BaseResponseVO<TelIsTrueRespVO> vo, Exception e) {
        if (vo != null) {
          ToastUtils.showLong(vo.getMessage());
        }
      }

      @Override public void onSuccess(BaseResponseVO<TelIsTrueRespVO> vo) {
        TelIsTrueRespVO respVO = vo.getData();
        if (respVO != null) {
          // The pattern comes from the server and must match the whole trimmed phone, because
          // matches is used rather than find; a null data object ends the flow with no message.
          Pattern pattern = Pattern.compile(respVO.getRegular());
          Matcher matcher = pattern.matcher(mEtTel.getText().toString().trim());
          if (!matcher.matches()) {
            ToastUtils.showLong(R.string.phone_num_false);
          } else {
            getTelIsRegister();
          }
        }
      }
    });
  }

  private void getTelIsRegister() {
    // The response code, not its data, decides the next step.
    LoginPresenter.seachTel_v2(this, mEtTel.getText().toString().trim(), new BaseObserver<String>(this, true) {

      @Override public void onFail(BaseResponseVO<String> vo, Exception e) {
        if (vo != null) {
          ToastUtils.showLong(vo.getMessage());
        }
      }

      @Override public void onSuccess(BaseResponseVO<String> vo) {
        handleSeachTelCode(vo.getCode(), vo.getMessage());
      }
    });
  }

  /**
   * 根据手机号查询结果码分别处理
   */

  private void handleSeachTelCode(int code, String msg) {
    // Only code 2 leads to a code being sent. Codes 3 and 4 show a dialog whose button opens
    // registration, and code 1 shows the server message with a button that dismisses it. Any other
    // code shows the message as a toast when it is not empty.
    switch (code) {
      case 1:
        new IKnowCommonDialog(this, msg, (dialog, isConfirm) -> {
          if (isConfirm) {
            dialog.dismiss();
          }
        }).setPositiveButton("我知道了").show();
        break;
      case 2:
        sendCode();
        break;
      case 3:
        new RoleConvertDialog(this, RoleConvertDialog.buildPatientMessage(this),
          this::onPatientRegisterClick).setSubText(RoleConvertDialog.buildPatientSub(this)).setPositiveButton("去注册").show();
        break;
      case 4:
        new RoleConvertDialog(this, RoleConvertDialog.buildExistMessage(this), this::onExistRegisterClick).setPositiveButton("去注册").show();
        break;
      default:
        if (!TextUtils.isEmpty(msg)) {
          ToastUtils.showLong(msg);
        }
    }
  }

  private void getSendNum(String params) {
    // Unlike the other calls, this observer is built without the second argument. Failure shows a
    // fixed message even when vo is null.
    LoginPresenter.getSendNum(this, params, new BaseObserver<Object>(this) {
      @Override public void onFail(BaseResponseVO<Object> vo, Exception e) {
        ToastUtils.showLong(R.string.get_code_false);
        LogUtils.e("获取验证码失败了");
      }

      @Override public void onSuccess(BaseResponseVO<Object> vo) {
        ToastUtils.showLong(R.string.get_code_success);
      }
    });

  }

  private void onPatientRegisterClick(Dialog dialog) {
    goRegister();
  }

  private void onExistRegisterClick(Dialog dialog) {
    goRegister();
  }

  /**
   * A non-empty phone is stored and passed as EXTRA_PHONE so the login screen can prefill it;
   * finish takes this screen off the back stack.
   */
  private void goLogin() {
    String phone = mEtTel.getText().toString().trim();
    if (!TextUtils.isEmpty(phone)) {
      UserManager.savePhoneNumber(phone);
    }

    Intent intent = new Intent(this, LoginActivity.class);
    if (!TextUtils.isEmpty(phone)) {
      intent.putExtra(EXTRA_PHONE, phone);
    }
    startActivity(intent);
    finish();
  }

  /**
   * Same hand-off as goLogin but to RegisterActivity; it is reached from both registration
   * dialogs.
   */
  private void goRegister() {
    String phone = mEtTel.getText().toString().trim();
    if (!TextUtils.isEmpty(phone)) {
      UserManager.savePhoneNumber(phone);
    }

    Intent intent = new Intent(this, RegisterActivity.class);
    if (!TextUtils.isEmpty(phone)) {
      intent.putExtra(EXTRA_PHONE, phone);
    }
    startActivity(intent);
    finish();
  }

  /**
   * Checks run in order and stop at the first failure with a toast: phone, code, password present,
   * length, spaces, then the character range.
   */
  private void submit() {
    String phone = mEtTel.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      ToastUtils.showLong(R.string.input_phone_number);
      return;
    }

    String code = mEtYanzhengma.getText().toString().trim();
    if (TextUtils.isEmpty(code)) {
      ToastUtils.showLong(R.string.input_code);
      return;
    }

    String password = mEtPass.getText().toString().trim();

    if (TextUtils.isEmpty(password)) {
      ToastUtils.showLong(R.string.input_password);
      return;
    }

    // Length is counted after trimming, so "  abc12  " becomes "abc12" with length 5 and is
    // rejected.
    if (password.length() < 6) {
      ToastUtils.showLong(R.string.password_tip);
      return;
    }

    // find succeeds if any single character of the password falls in this range, wherever it is.
    String regexzwfh = "[\u4e00-\u9fa5]";
    Pattern pzwfh = Pattern.compile(regexzwfh);
    Matcher mzwfh = pzwfh.matcher(password);

    // Trimming has already removed outer spaces, so only inner ones reach this check: "abc 123" is
    // rejected, while " abc123 " passes as "abc123".
    if (password.indexOf(" ") != -1) {
      ToastUtils.showLong("密码中不能有空格!");
      return;
    }

    if (mzwfh.find()) {
      ToastUtils.showLong("密码中不能有中文");
      return;
    }

    ResetPasswordReqVO req = new ResetPasswordReqVO();
    req.setTel(phone);
    req.setPass(password);
    req.setIdCode(code);
    updatePassBycode(req);
  }

  /**
   * Called only after a successful reset, with the encrypted phone and new password.
   */
  private void newLogin(String encodeText) {
    LoginPresenter.newLogin(this, encodeText, new BaseObserver<UserInfoEntity>(this,true) {

      @Override public void onFail(BaseResponseVO<UserInfoEntity> vo, Exception e) {
        if (vo != null){
          ToastUtils.showLong(vo.getMessage());
        }
      }

      @Override public void onSuccess(BaseResponseVO<UserInfoEntity> vo) {
        UserInfoEntity user = vo.getData();
        if (user != null) {
          // The stored user is cleared before the new token, uid, phone and user are saved. A null
          // data object leaves the user on this screen.
          UserManager.clearUser();
          // 保存信息
          HeaderConfig.saveToken(user.getToken());
          HeaderConfig.saveUserId(user.getUid());
          UserManager.savePhoneNumber(user.getTel());
          UserManager.saveUser(user);
          // Binds the push alias to the uid so pushes for this account reach the device.
          PushManager.getInstance().bindAlias(getApplicationContext(), user.getUid());
          startActivity(MainActivity.class);
          finish();
        }
      }
    });
  }

  private void onBackButtonClick(View view) {
    goLogin();
  }

  private void onSubmitClick(View view) {
    submit();
  }

  /**
   * super is not called, so back always goes through goLogin to the login screen.
   */
  @Override public void onBackPressed() {
    goLogin();
  }

  private void updatePassBycode(ResetPasswordReqVO params) {
    ResetPasswordPresenter.updatePassBycode(this, params, new BaseObserver<Object>(this,true) {

      @Override public void onFail(BaseResponseVO<Object> vo, Exception e) {
        if (vo != null) {
          ToastUtils.showLong(vo.getMessage());
        }
      }

      @Override public void onSuccess(BaseResponseVO<Object> vo) {
        ToastUtils.showLong("成功找回密码!");

        // Login reuses the trimmed phone and password still in the fields, not values from the
        // response; these keys are tel and password, while the code request used mobile.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tel", mEtTel.getText().toString().trim());
        params.put("password", mEtPass.getText().toString().trim());

        String key = UserManager.getSecretKey();
        String encodeText = ThreeDESUtil.encryptThreeDESECB(GsonUtils.toJson(params), key);
        newLogin(encodeText);
      }
    });
  }
}
