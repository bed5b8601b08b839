/*
 * Initializes the speech SDK at most once per process, guarded by a synchronized static flag. It
 * returns false while the context is null, the stored "k_b_agree" flag is unset or the app id
 * resource is empty. Each of those cases leaves the flag unset.
 */
package com.yx.tongjun.base.speech;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechUtility;
import com.yx.tongjun.base.R;

/**
 * 讯飞语音初始化辅助类：避免重复初始化；createUtility 参数格式为 "appid=" + APP_ID。
 */
public final class XfyunSpeechHelper {

    private static boolean sInited;

    private XfyunSpeechHelper() {
    }

    /**
     * 确保讯飞 SDK 只初始化一次。
     *
     * @return true 已初始化（或本次成功初始化）；false 未初始化
     */
    public static synchronized boolean ensureInitialized(Context context) {
        if (sInited) {
            return true;
        }
        if (context == null) {
            return false;
        }
        // 未同意用户协议前不允许初始化讯飞
        if (!SPUtils.getInstance().getBoolean("k_b_agree", false)) {
            return false;
        }
        Context appContext = context.getApplicationContext();
        String appId = appContext.getString(R.string.app_id);
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        SpeechUtility.createUtility(appContext, "appid=" + appId);
        Setting.setShowLog(false);
        // The flag is set only after every check passes, so any earlier false return lets a later
        // call try again.
        sInited = true;
        return true;
    }
}
