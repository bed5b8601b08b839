/*
 * Turns on Bugly crash reporting from a small settings object, either the defaults or one the
 * caller fills in; the static init methods are the only entry points, since the class cannot be
 * instantiated.
 */
package app.bugly;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * 功能描述：bugly配置
 */
public class BuglyConfig {
    private BuglyConfig() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化bugly
     */
    public static void init(Context context) {
        init(context, new KEY());
    }

    /**
     * 初始化bugly
     */
    public static void init(Context context, KEY key) {
        // Init is skipped without any error when the switch is off or the app id is null or empty;
        // a null key throws NullPointerException.
        if (key.buglySwitchOn && !TextUtils.isEmpty(key.buglyAppid)) {
            CrashReport.initCrashReport(context, key.buglyAppid, key.buglySwitchLogOn);

        }
    }


    /**
     * 配置开关key
     */
    public static class KEY {
        /**
         * 配置开关
         */
        public boolean buglySwitchOn = true;
        /**
         * 是否显示Log
         * 配置开关
         */
        public boolean buglySwitchLogOn = false;
        public String buglyAppid = "YOUR_BUGLY_APP_ID";


    }
}
