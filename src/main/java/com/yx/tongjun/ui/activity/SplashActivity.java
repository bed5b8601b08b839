/*
 * Shows a full-screen splash and, after 1200 ms, opens one next screen and finishes. The delay is
 * a Runnable posted on the splash image view and removed in onDestroy. The target is the protocol
 * screen while the isfirst preference is missing or true. Otherwise it is the login screen when no
 * token is stored, and the main screen when one is.
 */
package com.yx.tongjun.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.base.activity.BaseActivity;
import app.http.HeaderConfig;

import com.blankj.utilcode.util.SPUtils;
import com.yx.tongjun.R;

public class SplashActivity extends BaseActivity {

  private static final long SPLASH_DELAY_MILLIS = 1200;

  private ImageView mIvSplash;

  private final Runnable mEnterRunnable = this::enterActivity;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // 无标题
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    //全屏显示
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The title and fullscreen settings are applied before setContentView, since window features
    // must be requested before content is set.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    initView();
    initData();
    // If the task already holds other activities, this instance closes at once, and onDestroy
    // removes the pending runnable.
    if (!isTaskRoot()) {
      finish();
    }
  }

  /**
   * 拦截用户点击返回键的事件
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is swallowed while the splash shows; other keys get the default handling.
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        return true;
      default:
        break;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void initView() {
    mIvSplash = (ImageView) findViewById(R.id.iv_splash_center);
  }

  @Override protected void initData() {
    mIvSplash.postDelayed(mEnterRunnable, SPLASH_DELAY_MILLIS);
  }

  @Override
  protected void onDestroy() {
    if (mIvSplash != null) {
      mIvSplash.removeCallbacks(mEnterRunnable);
    }

    super.onDestroy();
  }

  private void enterActivity() {
    // Skips navigation if the activity is already closing when the delay ends.
    if (isFinishing() || isDestroyed()) {
      return;
    }
    boolean isFrist = SPUtils.getInstance().getBoolean("isfirst", true);
    if (isFrist) {
      startActivity(new Intent(this, ProtocolDetailsActivity.class));
    }else {
      if (TextUtils.isEmpty(HeaderConfig.getToken())){
        startActivity(new Intent(this, LoginActivity.class));
      }else {
        startActivity(new Intent(this, MainActivity.class));
      }
    }
    finish();
  }
}
