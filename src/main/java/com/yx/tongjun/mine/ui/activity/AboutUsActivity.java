/*
 * Shows the about-us screen with the app version and a customer-service entry that opens a confirm
 * dialog before dialing the service number. It also hides an entry to DevModeActivity: onKeyDown
 * counts rapid volume-down presses and opens that screen once enough arrive close together. No
 * presenter is used.
 */
package com.yx.tongjun.mine.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.activity.AbsPresenterActivity;
import app.base.presenter.AbsPresenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.yx.tongjun.mine.R;

/**
 * 关于我们
 */
public class AboutUsActivity extends AbsPresenterActivity {

    private static final int DEV_MODE_VOLUME_DOWN_COUNT = 6; // 需要按多少次才进开发者页面
    private static final long DEV_MODE_VOLUME_INTERVAL = 200L; // 两次按间隔时间

    /**
     * Count of volume-down presses in the current run; a gap longer than DEV_MODE_VOLUME_INTERVAL
     * starts a new run.
     */
    private int mVolumeDownCount = 0;
    private long mLastVolumeDownTime = 0;
    /**
     * Holds the dialog most recently built by mShowDialog; the confirm and cancel handlers dismiss
     * this instance, so they rely on it having been created first.
     */
    private Dialog processDialog;
    private void onBackClick(View v){
        finish();
    }

    private void onCustomerServiceClick(View v){
        mShowDialog(getString(R.string.customer_service_call),getString(R.string.cancel),getString(R.string.call));
    }

    private void onCallConfirmClick(View v){
        processDialog.dismiss();
        // Dials the same string resource that the dialog displayed as its message.
        PhoneUtils.dial(getString(R.string.customer_service_call));
    }

    private void onCallCancelClick(View v){
        processDialog.dismiss();
    }

    /**
     * A new Dialog is built on every call, replacing the reference in processDialog; touching
     * outside it or pressing back also closes it.
     */
    private void mShowDialog(String message, String cancelText, String confirmText) {
        processDialog = new Dialog(AboutUsActivity.this, R.style.CDialog);
        LayoutInflater factory = (LayoutInflater) AboutUsActivity.this
                .getSystemService(AboutUsActivity.this.LAYOUT_INFLATER_SERVICE);
        View v = factory.inflate(R.layout.dialog_call_phoen, null);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_dlg_content);
        Button btn_sure = v.findViewById(R.id.btn_sure);
        Button btn_cancel = v.findViewById(R.id.btn_cancel);
        btn_cancel.setText(cancelText);
        btn_sure.setText(confirmText);
        tv_content.setText(message);
        btn_sure.setOnClickListener(v1 -> {onCallConfirmClick(v1);});
        btn_cancel.setOnClickListener(v1 -> { onCallCancelClick(v1);});
        processDialog.setContentView(v);
        processDialog.setCanceledOnTouchOutside(true);
        processDialog.setCancelable(true);
        try {
            processDialog.show();
        } catch (Exception e) {
        }

    }



    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            onBackClick(v);
        });
        ((TextView)findViewById(R.id.tv_title)).setText(R.string.about_us);
        findViewById(R.id.customer_service).setOnClickListener(v -> {
            onCustomerServiceClick(v);
        });
        // Shows the version name followed by the version code in full-width parentheses.
        String version = "当前版本号：" + AppUtils.getAppVersionName() + "（" + AppUtils.getAppVersionCode() + "）";
        ((TextView)findViewById(R.id.tv_version)).setText(version);
    }

    @Nullable
    @Override
    public AbsPresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // setContentView must run before initView, which looks up views in that layout.
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            long current = System.currentTimeMillis();
            // The first press always resets, because mLastVolumeDownTime starts at 0. Example:
            // presses 150 ms apart keep counting, and the sixth opens the developer screen. A gap
            // of 250 ms resets the count to 0, so that press counts as 1.
            if (current - mLastVolumeDownTime > DEV_MODE_VOLUME_INTERVAL) {
                mVolumeDownCount = 0;
            }
            mLastVolumeDownTime = current;
            mVolumeDownCount++;
            if (mVolumeDownCount >= DEV_MODE_VOLUME_DOWN_COUNT) {
                mVolumeDownCount = 0;
                startActivity(new Intent(this, DevModeActivity.class));
            }

            // Returning true marks volume-down as handled, so super's default handling is skipped.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
