/*
 * Stores one IP-and-port string in the default SPUtils preferences. The setter ignores null or
 * empty input and trims before saving.
 */
package app.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

public class IPPortSetting {
    private static final String KEY_IP_AND_PORT = "IP_AND_PORT";

    public static String getIPAndPort() {
        return SPUtils.getInstance().getString(KEY_IP_AND_PORT);
    }

    public static void setIPAndPort(String ipAndPort) {
        // Null or empty input leaves the previously stored value in place.
        if (TextUtils.isEmpty(ipAndPort)) {
            return;
        }
        ipAndPort = ipAndPort.trim();
        LogUtils.d(ipAndPort);
        SPUtils.getInstance().put(KEY_IP_AND_PORT, ipAndPort);

    }
}
