/*
 * Sets up app-wide libraries when the process starts. onCreate always initializes the utility
 * library and debug tools, then calls init only when the stored "k_b_agree" flag is true. init
 * configures crash reporting first, then the share platforms with analytics, then push. init is
 * public and static, so it can also run later for any Application; initBugly rereads the flag
 * itself, so crash reporting stays off while the flag is false.
 */
package com.yx.tongjun;

import android.app.Application;
import android.util.Log;

import app.base.BaseApplication;
import app.base.DebugTools;
import app.bugly.BuglyConfig;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.igexin.sdk.PushManager;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.Map;

public class MDApplication extends BaseApplication {
    public static Map<String, Long> map;

    public static void init(Application application) {
        initBugly(application);
        initAppKey(application);
        initGetui(application);
    }

    private static void initAppKey(Application application) {
        Tencent.setIsPermissionGranted(true);
        // Every share platform is given the same file provider authority, which is built on the
        // application id.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.yx.tongjun.fileprovider");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "https://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setSinaFileProvider("com.yx.tongjun.fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.yx.tongjun.fileprovider");
        // The analytics version is read from the installed package rather than from BuildConfig.
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", AppUtils.getAppVersionName(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    private static void initBugly(Application application) {
        if (!SPUtils.getInstance().getBoolean("k_b_agree", false)) return;
        BuglyConfig.KEY config = new BuglyConfig.KEY();
        config.buglySwitchOn = true;
        config.buglySwitchLogOn = true;
        config.buglyAppid = "YOUR_BUGLY_APP_ID";
        BuglyConfig.init(application, config);
    }

    private static void initGetui(Application application) {
        // initialize must come first; the calls below then turn off each listed device identifier
        // the push SDK could collect.
        PushManager.getInstance().initialize(application);
        //权限收集选项
        PushManager.getInstance().setImeiEnable(application, false);
        PushManager.getInstance().setImsiEnable(application, false);
        PushManager.getInstance().setMacEnable(application, false);
        PushManager.getInstance().setIccIdEnable(application, false);
        PushManager.getInstance().setSerialNumberEnable(application, false);
        PushManager.getInstance().setAdvertisingIdEnable(application, false);
        PushManager.getInstance().setCellInfoEnable(application, false);
    }

    private static void logPushMessage(String message) {
        Log.i("PUSH_LOG", message);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the SPUtils read below, which works through the application this call
        // registers.
        Utils.init(this);
        DebugTools.init(this);
        if (SPUtils.getInstance().getBoolean("k_b_agree", false)) {
            init(this);
        }
    }
}
