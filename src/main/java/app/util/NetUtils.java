/*
 * Reports connectivity from the active network's NetworkInfo. Both public methods go through
 * getActiveNetworkInfo, which yields null for a null context or a missing ConnectivityManager, and
 * both treat null or not-connected as no network.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * <pre>
 *     desc  : 网络状态工具类
 * </pre>
 */
public class NetUtils {

    /**
     * 是否有可用的网络连接（已连接）
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前网络类型：-1 没有网络，0 移动网络（及其他非 WiFi 连接），1 WiFi
     */
    public static int getNetWorkState(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Any other connected type, such as mobile or Ethernet, falls through to 0.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        return 0;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        // Using the application context keeps the service from holding a reference to an activity.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
