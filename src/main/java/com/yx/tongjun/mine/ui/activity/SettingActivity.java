/*
 * Settings menu screen; most rows open another activity or a web page for the agreement or privacy
 * policy. Account cancellation asks for confirmation in a CommonDialog, then sends the request.
 * Logout asks for confirmation, removes one stored preference key and calls the logout endpoint.
 * On success it clears the token and broadcasts an exit action. It then deletes all local
 * Addressbean records, unbinds the push alias, opens the login screen and finishes.
 */
package com.yx.tongjun.mine.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.base.config.ApiBaseConstants;
import app.data.model.Addressbean;
import app.data.response.BaseResponseVO;
import app.http.HeaderConfig;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.igexin.sdk.PushManager;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.databinding.ActivitySettingBinding;
import com.yx.tongjun.mine.presenter.LogoutPresenter;
import com.yx.tongjun.widgets.dialog.CommonDialog;
import com.yx.tongjun.widgets.dialog.MyLoginDialog;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * desc： 设置
 */

public class SettingActivity extends BaseActivity {
    /**
     * Set in onCreate before initView runs, since initView reads every view through it.
     */
    private ActivitySettingBinding binding;

    @Override
    protected void initView() {
        binding.includeToolbar.ivBack.setOnClickListener(this::onBackClick);
        binding.includeToolbar.tvTitle.setText(R.string.setting);
        binding.llEditpass.setOnClickListener(this::onEditPassClick);
        binding.llFankui.setOnClickListener(this::onFeedbackClick);
        binding.llAboutus.setOnClickListener(this::onAboutUsClick);
        binding.llUserCancel.setOnClickListener(this::onUserCancelClick);
        binding.llDbReset.setOnClickListener(this::onResetDbClick);
        binding.llPersontitle.setOnClickListener(this::onPersonTitleClick);
        binding.llSign.setOnClickListener(this::onSignClick);
        binding.buttExit.setOnClickListener(this::onExitClick);
        binding.llAggrement.setOnClickListener(view -> WebViewActivity.start(ApiBaseConstants.USER_AGREEMENT_PAGE, "用户协议"));
        binding.llRules.setOnClickListener(view -> WebViewActivity.start(ApiBaseConstants.RULES_PAGE, "隐私政策"));
        binding.cvDevMode.setOnClickListener(this::onDevModeClick);
        // The listener is attached but the row is hidden, so it cannot be tapped unless something
        // makes it visible.
        binding.cvDevMode.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come before initView, which dereferences binding.
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void onEditPassClick(View v) {
        startActivity(ModifyPwdActivity.class);
    }

    private void onFeedbackClick(View v) {
        startActivity(FeedbackActivity.class);
    }

    private void onAboutUsClick(View v) {
        startActivity(AboutUsActivity.class);
    }

    private void onUserCancelClick(View v) {
        userCancel();
    }

    private void userCancel() {
        new CommonDialog(this, "亲爱的用户您好！注销申请提交后，工作人员将在5个工作日内（节假日顺延）处理您的注销申请，需要您耐心等待。",
                this::onCancelConfirmed).show();
    }

    private void onCancelConfirmed(Dialog dialog, boolean sure) {
        // Only a confirmed dialog (sure true) sends the cancellation request; its success shows
        // the server's message.
        if (sure) {
            LogoutPresenter.userCancel(this, new BaseObserver<Object>(this, true) {
                @Override
                public void onSuccess(BaseResponseVO<Object> t) {
                    ToastUtils.showLong(t.getMessage());
                }
            });
        }
    }

    private void onResetDbClick(View v) {
        startActivity(ResetDbActivity.class);
    }

    private void onPersonTitleClick(View v) {
        startActivity(PersonTitleSetActivity.class);
    }

    private void onSignClick(View v) {
        startActivity(ShowSignActivity.class);
    }

    private void onExitClick(View v) {
        btnLogout();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void btnLogout() {
        new MyLoginDialog().onCreate(this, new MyLoginDialog.AuditedDialogListener() {
            @Override
            public void OnCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void OnSure(Dialog dialog) {
                dialog.dismiss();
                // The key is removed before the request, so it is gone even if logout then fails.
                SPUtils.getInstance().remove("k_s_data_2");
                LogoutPresenter.logout(SettingActivity.this, new BaseObserver<Object>(SettingActivity.this, true) {
                    @Override
                    public void onSuccess(BaseResponseVO<Object> t) {
                        // 清除 token
                        HeaderConfig.saveToken("");
                        logoutSuccess();
                    }

                    @Override
                    public void onFail(BaseResponseVO<Object> t, Exception e) {
                        // On failure the token is kept and the user stays on this page.
                        ToastUtils.showLong("退出失败");
                    }
                });
            }
        }, getString(R.string.dialog_exit));
    }

    private void logoutSuccess() {
        Intent intent = new Intent();
        // Broadcasts an exit action string; whatever receivers register for it react to it.
        intent.setAction("com.yx.tongjun.exit_app");
        SettingActivity.this.sendBroadcast(intent);

        clearDatabase();
        // Read after the token was cleared; the push alias is unbound only if a user id is still
        // stored.
        String userId = HeaderConfig.getUserId();
        if (!TextUtils.isEmpty(userId))
            PushManager.getInstance().unBindAlias(this, userId, true, "解绑");

        // The login screen is started by class name rather than by a class reference.
        startActivity("com.yx.tongjun.ui.activity.LoginActivity");
        finish();
    }

    private void clearDatabase() {
        Realm defaultInstance = Realm.getDefaultInstance();
        // Every Addressbean is queried, then deleted inside one transaction; the Realm instance is
        // closed afterwards to release it.
        RealmResults<Addressbean> all = defaultInstance.where(Addressbean.class).findAll();
        defaultInstance.executeTransaction(realm -> all.deleteAllFromRealm());
        defaultInstance.close();

    }

    public void setData(Object info) {

    }

    private void onDevModeClick(View v) {
        startActivity(DevModeActivity.class);
    }
}
