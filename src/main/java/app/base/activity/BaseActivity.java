/*
 * Base for the app's screens. Before onCreate it applies a stored font-scale level to the context.
 * onCreate registers two non-exported receivers: one finishes the activity on the exit broadcast,
 * the other handles forced logout and message dialogs. onDestroy unregisters both and closes any
 * Realm opened during logout. It also keeps one reusable loading dialog and wraps runtime
 * permission requests around a single pending callback.
 */
package app.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.BaseApplication;
import app.base.CommunalFlag;
import app.data.model.Addressbean;
import app.http.HeaderConfig;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.igexin.sdk.PushManager;
import com.yx.tongjun.base.R;
import com.yx.tongjun.widgets.dialog.CommonDialog;
import com.yx.tongjun.widgets.dialog.IKnowCommonDialog;
import com.yx.tongjun.widgets.dialog.LoadingDialog;

import io.realm.Realm;
import io.realm.RealmResults;

public class BaseActivity extends AppCompatActivity {

    /**
     * 字体缩放档位的存储 key，存储的是 FONT_SCALE_OPTIONS 的索引（0-5）
     */
    public static final String KEY_FONT_SCALE_LEVEL = "font_scale_level";
    /** 字体缩放选项数组（0-5 共6档） */
    public static final float[] FONT_SCALE_OPTIONS = {1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f};
    
    /**
     * Created once per activity by otherEquipmentLogin and reused afterwards.
     */
    IKnowCommonDialog offlineDialog;//下线弹窗

    protected BaseActivity self;

    /**
     * 根据 SharedPreferences 中存储的档位索引返回实际缩放比例。
     */
    public static float getFontScale() {
        // The level is always 0..5 here, so indexing cannot go out of range. Level 3 gives 1.3.
        return FONT_SCALE_OPTIONS[getFontScaleLevel()];
    }

    /**
     * 从 SharedPreferences 读取字体缩放档位索引（并做上限校验）。
     * 兼容旧逻辑：未设置档位时仍读取 key="large_mode" 的存量数据。
     */
    public static int getFontScaleLevel() {
        // -1 marks "never set". Any stored negative value also falls back to the legacy flag.
        int level = SPUtils.getInstance().getInt(KEY_FONT_SCALE_LEVEL, -1);
        //如果没设置，读取旧逻辑
        if (level < 0) {
            boolean oldLarge = SPUtils.getInstance().getBoolean("large_mode", false);
            // Legacy large mode maps to level 2, a scale of 1.2.
            level = oldLarge ? 2 : 0;
        }
        if (level >= FONT_SCALE_OPTIONS.length) {
            // A stored 9 becomes 5, the largest scale of 1.5.
            level = FONT_SCALE_OPTIONS.length - 1;
        }
        return level;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Copies the configuration so the incoming context's own is not changed. Each activity
        // reads the level only here, so a changed setting reaches only activities attached after
        // the change.
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.fontScale = getFontScale();
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        //关闭应用的接收广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(CommunalFlag.EXIT_APP_ACTION);
        // Not exported, so only broadcasts from this app reach the receiver.
        ContextCompat.registerReceiver(this, exitReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        //别的设备登录了当前账号的广播
        receiver = new OtherEquipmentLoginReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Sent by BaseObserver when the server returns code -1.
        intentFilter.addAction("LoginOut");
        intentFilter.addAction("Message");
        intentFilter.addAction("action_message_get_dialog");
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in onCreate. Each activity instance has its own receivers.
        unregisterReceiver(receiver);
        unregisterReceiver(exitReceiver);
        // mRealm is only opened by clearDatabase during logout.
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
    }

    public void dismissLoading() {
        // A hidden dialog is kept rather than nulled, so a later showLoading can show it again.
        if (mLoadingDialog == null || !mLoadingDialog.isShowing()) {
            return;
        }
        try {
            mLoadingDialog.dismiss();
            // Nulled so the next showLoading builds a fresh dialog.
            mLoadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean isActivityAlive() {
        if (isFinishing() || isDestroyed()) {
            return false;
        }
        final Window window = getWindow();
        if (window == null) {
            return false;
        }
        final View decorView = window.getDecorView();
        // A dialog needs the decor view attached to a window token. Finishing, destroyed or
        // detached activities return false.
        return decorView != null && decorView.getWindowToken() != null;
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingMsg = getString(R.string.loading);
            showLoading(mLoadingMsg);
        } else {
            // The dialog is reused only if it carries the default loading text. A dialog with a
            // custom message is replaced.
            if (getString(R.string.loading).equals(mLoadingMsg)) {
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            } else {
                dismissLoading();
                mLoadingMsg = getString(R.string.loading);
                showLoading(mLoadingMsg);
            }
        }
    }

    private String mLoadingMsg;
    private LoadingDialog mLoadingDialog;

    public void showLoading(String msg) {
        // A dialog cannot be shown on a finishing or destroyed activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingMsg = msg;
            mLoadingDialog = new LoadingDialog.Builder(this)
                    .setMessage(mLoadingMsg)
                    .setCancelable(false)
                    .create();
            mLoadingDialog.show();
        } else {
            // Compares the stored message, not msg. If a default-text dialog exists,
            // showLoading("Uploading") just re-shows it and the text is unchanged.
            if (getString(R.string.loading).equals(mLoadingMsg)) {
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            } else {
                dismissLoading();
                mLoadingMsg = msg;
                mLoadingDialog = new LoadingDialog.Builder(this)
                        .setMessage(mLoadingMsg)
                        .setCancelable(false)
                        .create();
                mLoadingDialog.show();
            }
        }
    }

    protected void initData() {
    }

    public void startActivity(Class<? extends Activity> activity) {
        ActivityUtils.startActivity(activity);
    }

    public void startActivity(String fullClassName) {
        try {
            // An unknown class name is logged and nothing is started.
            startActivity((Class<? extends Activity>) Class.forName(fullClassName));
        } catch (ClassNotFoundException e) {
            LogUtils.e(e.getMessage());
        }
    }

    public void startActivity(Class<? extends Activity> activity, Bundle data) {
        ActivityUtils.startActivity(data, activity);
    }


    protected void initView() {
    }

    /**
     * 收到退出应用广播时关闭页面
     */
    private final ExitAppReceiver exitReceiver = new ExitAppReceiver();

    /**
     * For a receiver registered on an activity, onReceive gets that activity as context, so each
     * registered activity finishes itself.
     */
    public static class ExitAppReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null) {
                return;
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            } else if (context instanceof Service) {
                ((Service) context).stopSelf();
            }
        }
    }

    private OtherEquipmentLoginReceiver receiver;

    /**
     * An inner class, so it can reach the enclosing activity's dialogs and alive checks.
     */
    public class OtherEquipmentLoginReceiver extends BroadcastReceiver {
        private String msg;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Read for every action. Only the LoginOut branch uses it.
            msg = intent.getStringExtra("msg");
            if ("LoginOut".equals(intent.getAction())) {
                //下线
                SPUtils.getInstance().remove("k_s_data_2");
                // Every live BaseActivity gets LoginOut and tries its own dialog. Failures are
                // swallowed so one activity's error does not escape the receiver.
                try {
                    otherEquipmentLogin(context,msg);
                } catch (Exception ignored) {
                }

            } else if ("Message".equals(intent.getAction())) {
            } else if ("action_message_get_dialog".equals(intent.getAction())) {
                if (context == null) {
                    return;
                }
                // Only the resumed, window-attached activity shows the message dialog, so
                // activities further back in the stack ignore it.
                if (!BaseApplication.isResumed(BaseActivity.this)) {
                    return;
                }
                if (!isActivityAlive()) {
                    return;
                }
                //消息提示
                String title = intent.getStringExtra("title");
                String msg = intent.getStringExtra("msg");
                final String extraMid = intent.getStringExtra("mid");
                intent.getIntExtra("flags", 0);
                final String strClass = intent.getStringExtra("str_class");
                // The confirm button opens the class named by str_class with mid as an extra.
                // Cancel does nothing.
                Dialog dialog = new CommonDialog(BaseActivity.this,msg,(dialog1, confirm) -> startActivityByClassName(strClass,context,extraMid,dialog1,confirm)).setNegativeButton("取消").setPositiveButton("查看详情").setTitle(title);
				 try {
					 dialog.show();
				 } catch (Exception e) {
					 LogUtils.e("BaseActivity", "消息弹窗展示失败: " + e.getMessage());
				 }
				 return;
            }
        }

        private void startActivityByClassName(String className, Context context, String middleData, Dialog dialog, boolean which){
            // which is false on cancel, so nothing is started.
            if (which){
                try {
                    Class<?> aClass = Class.forName(className);
                    Intent in = new Intent(context, aClass);
                    in.putExtra("mid", middleData);
                    startActivity(in);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    /**
     * Codes of 88 or more are handled here. Lower codes go to super, so a callback stored with
     * such a code is not invoked by this class.
     */
    public final int RC_PERMISSION = 88;
    /**
     * Only one callback is pending at a time; a new request replaces an earlier unanswered one.
     */
    private PermissionCallback permissionRunnable;

    public void requestPermissions(PermissionCallback runnable, String... permissions) {
        // No description and code RC_PERMISSION.
        requestPermissions(null, runnable, permissions);
    }

    public void requestPermissionsWithDescription(int requestCode, final String description, final PermissionCallback permissionRunnable, final String... permissions) {
        // Returns without invoking the callback at all.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        this.permissionRunnable = permissionRunnable;
        // Below Android M, or when all are already granted, the callback runs at once and is
        // cleared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkPermissionGranted(permissions)) {
            if (this.permissionRunnable != null) {
                this.permissionRunnable.hasPermission();
                this.permissionRunnable = null;
            }
        } else {
            if (!TextUtils.isEmpty(description)) {
                // With a description, the system prompt appears only after the user confirms.
                // Cancelling leaves the callback pending.
                new CommonDialog(this, description, (dialog, which) -> requestPermissionsAfterRationale(permissions, requestCode, dialog, which)).show();
            } else {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
            }
        }
    }

    private boolean checkPermissionGranted(String[] permission) {
        for (int i = 0; i < permission.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    private void requestPermissionsAfterRationale(String[] permissions, int requestCode, Dialog dialog, boolean which) {
        if (which) {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Lower codes never reach the stored callback.
        if (requestCode < RC_PERMISSION) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            if (verifyPermissions(grantResults)) {
                if (permissionRunnable != null) {
                    permissionRunnable.hasPermission();
                    permissionRunnable = null;
                }
            } else {
                // The denial toast is shown before noPermission runs.
                ToastUtils.showLong("暂无权限执行相关操作！");
                if (permissionRunnable != null) {
                    permissionRunnable.noPermission();
                    permissionRunnable = null;
                }
            }
        }
    }

    public void requestPermissions(String reason, PermissionCallback permissionRunnable, String... permissions) {
        requestPermissions(RC_PERMISSION, reason, permissionRunnable, permissions);
    }

    public void requestPermissions(int requestId, PermissionCallback permissionRunnable, String... permissions) {
        requestPermissions(requestId, null, permissionRunnable, permissions);

    }

    public void requestPermissions(int requestId, String reason, PermissionCallback permissionRunnable, String... permissions) {
        requestPermissionsWithDescription(requestId, reason, permissionRunnable, permissions);

    }

    /**
     * 验证权限是否全部授予
     */
    public boolean verifyPermissions(int[] grantResults) {
        // An empty result, such as an interrupted request, counts as denied.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void otherEquipmentLogin(final Context context, String message){
        if (context == null){
            return;
        }
        // Built with the first message only. A later LoginOut with a different msg shows the first
        // text again.
        if (offlineDialog == null){
            offlineDialog = new IKnowCommonDialog(this,message,(dialog1, which) -> logoutAndGoToLogin(context,dialog1,which));
        }
        // Checked after creation, so the dialog exists even when it cannot be shown yet.
        if (!isActivityAlive()) {
            return;
        }
        try {
            if ((!offlineDialog.isShowing())) {
                offlineDialog.show();
            }
        } catch (Exception e) {
            LogUtils.e("BaseActivity", "下线提示弹窗展示失败: " + e.getMessage());
        }

    }

    /**
     * Order on confirm: drop the token, clear stored addresses, unbind the push alias, open login,
     * dismiss the dialog, then finish the activity that received the broadcast. Pressing the other
     * button does nothing.
     */
    private void logoutAndGoToLogin(Context context, Dialog dialog, boolean which){
        if (which) {
            // true commits the removal at once, before the database is cleared.
            SPUtils.getInstance().remove("Token", true);
            clearDatabase();
            String userID = HeaderConfig.getUserId();
            // Unbinding is skipped when no user id is stored.
            if (!TextUtils.isEmpty(userID)) {
                PushManager.getInstance().unBindAlias(getApplicationContext(), userID, true, "解绑");
            }
            startActivity("com.yx.tongjun.ui.activity.LoginActivity");
            dialog.dismiss();
            if (context instanceof Activity){
                ((Activity) context).finish();
            }
        }
    }

    private Realm mRealm;
    private void clearDatabase() {
        if (mRealm == null) {
            // Opened lazily on the main thread and closed in onDestroy.
            mRealm = Realm.getDefaultInstance();
        }
        RealmResults<Addressbean> addressbeans = mRealm.where(Addressbean.class).findAll();
        // Deletes every Addressbean record. This write on the UI thread works because the
        // application config allows UI-thread writes.
        mRealm.executeTransaction(realm -> {
            addressbeans.deleteAllFromRealm();
        });
    }

}
