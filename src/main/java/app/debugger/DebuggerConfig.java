/*
 * Turns on debug tools at startup. init takes a KEY holding two switches, or builds a default KEY
 * when none is given. It can show the DebugDB address as a toast and can start Stetho with default
 * settings. DebugDB is looked up by class name at runtime, so the app still compiles and runs
 * without that library; any failure there is only logged.
 */
package app.debugger;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.facebook.stetho.Stetho;

import java.lang.reflect.Method;

/**
 * <pre>
 *     desc  : Debug调试配置 - DebugDB、Stetho
 * </pre>
 */
public class DebuggerConfig {

    private static final String TAG = DebuggerConfig.class.getSimpleName();

    /**
     * Throws so the class is used only through its static methods; a reflective call to this
     * constructor fails too.
     */
    private DebuggerConfig() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化调试配置
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // A fresh KEY has both switches true, so this overload enables both tools.
        init(context, new KEY());
    }

    /**
     * DebugDB的使用
     * 通过反射获取DebugDB地址并提示
     */
    private static void showDebugDBAddressLogToast(Context context) {
        try {
            Class<?> debugDBClass = Class.forName("com.amitshekhar.DebugDB");
            Method getAddressLogMethod = debugDBClass.getMethod("getAddressLog");
            Object value = getAddressLogMethod.invoke(null);
            if (value instanceof String) {
                String msg = (String) value;
                // A string without "Open" in it produces no toast.
                if (msg.contains("Open")) {
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 初始化调试配置
     *
     * @param context 上下文
     * @param key     配置开关
     */
    public static void init(Context context, KEY key) {
        // 显示数据库日志
        if (key.debugDBSwitch) {
            showDebugDBAddressLogToast(context);
        }

        // 在创建的时候需要传入上下文
        if (key.stethoSwitch) {
            Stetho.initializeWithDefaults(context);
        }
    }

    /**
     * Mutable switches: create one, set the unwanted fields to false, then pass it to
     * init(Context, KEY).
     */
    public static class KEY {
        public boolean debugDBSwitch = true;
        public boolean stethoSwitch = true;
    }
}
