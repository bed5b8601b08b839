/*
 * Change-password screen that validates three fields and, if they pass, sends the stored phone
 * number with the old and new password through ModifyPwdPresenter. The presenter answers through
 * the IBaseView callbacks: success shows a toast and closes the screen, and an error shows its
 * message.
 */
package com.yx.tongjun.mine.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;
import app.base.view.IBaseView;
import app.data.UserManager;
import app.data.request.ModifyPwdReqVO;

import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.ModifyPwdPresenter;

public class ModifyPwdActivity extends AbsPresenterActivity implements View.OnClickListener,IBaseView<Object> {
    private ImageView back_button;
    private TextView title_text,tv_option;
    private EditText et_old_pwd,et_new_pwd,et_newrepeat_pwd;
    private Button butt_sure;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        initView();
    }

    @Override
    protected void initView() {
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        tv_option = (TextView) findViewById(R.id.tv_option);
        et_old_pwd = (EditText) findViewById(R.id.et_old_pwd);
        et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
        et_newrepeat_pwd = (EditText) findViewById(R.id.et_newrepeat_pwd);
        butt_sure = (Button) findViewById(R.id.butt_sure);
        title_text.setText(getText(R.string.modifypwd));
        back_button.setOnClickListener(this);
        butt_sure.setOnClickListener(this);
    }
    ModifyPwdPresenter modifyPwdPresenter;
    @Override
    public AbsPresenter getPresenter() {
        // The presenter is created lazily on first request and then reused; submit calls this same
        // field.
        if (modifyPwdPresenter == null){
            modifyPwdPresenter = new ModifyPwdPresenter(this,this);
        }
        return modifyPwdPresenter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {
            finish();
        } else if (id == R.id.butt_sure) {
            submit();
        }
    }

    private void submit(){
        String old_pwd = et_old_pwd.getText().toString().trim();
        String new_pwd = et_new_pwd.getText().toString().trim();
        // The repeat field is trimmed like the new password, so surrounding spaces do not affect
        // the match.
        String newrepeat_pwd = et_newrepeat_pwd.getText().toString().trim();
        // Checks run in order and stop at the first failure: new password of at least six
        // characters, then matching repeat, then non-empty old password.
        if (new_pwd.length() < 6){
            ToastUtils.showLong(R.string.pwdsmallsix);
        }else  if (!new_pwd.equals(newrepeat_pwd)){
            ToastUtils.showLong(R.string.twopwdnotsame);
        }else if (TextUtils.isEmpty(old_pwd)){
            ToastUtils.showLong(R.string.inputoldpwd);
        }else {
            //修改密码
            ModifyPwdReqVO modifyPwdReqVO = new ModifyPwdReqVO();
            modifyPwdReqVO.setTel(UserManager.getPhoneNumber());
            modifyPwdReqVO.setOldPass(old_pwd);
            // The repeat value is sent, which equals new_pwd once the match check above has
            // passed.
            modifyPwdReqVO.setPass(newrepeat_pwd);
            modifyPwdPresenter.ModifyPwd(modifyPwdReqVO);

        }
    }

    @Override
    public void showError(Throwable t, String errorMsg) {
        ToastUtils.showLong(errorMsg);
    }

    @Override
    public void setData(Object data) {
        // Any success result closes the screen; the data itself is ignored.
        ToastUtils.showLong(R.string.modifysucess);
        finish();
    }
}
