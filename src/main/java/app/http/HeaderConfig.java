/*
 * Keeps the request header values and the HTTP-log flag in the default SPUtils preference store.
 * The header-name constants also serve as the preference keys. The getters return "" when nothing
 * is saved yet, and the log flag returns false.
 */
package app.http;

import com.blankj.utilcode.util.SPUtils;

/**
 * <pre>
 *     desc  : 全局变量/配置数据
 * </pre>
 */
public class HeaderConfig {

    public static final String MOBILE = "Mobile";
    public static final String VERSION = "Version";
    public static final String UID = "UID";
    public static final String TOKEN = "Token";
    public static final String UUID = "DeviceIdentifier";
    /**
     * Used only as a preference key; CommonHeaderInterceptor does not send a header with this
     * name.
     */
    public static final String HTTP_LOG = "HttpLog";

    /**
     * HttpProvider reads this only when it builds a client, so a change applies only after a new
     * instance is built.
     */
    public static boolean isHttpLogEnabled() {
        return SPUtils.getInstance().getBoolean(HTTP_LOG, false);
    }

    public static void setHttpLogEnabled(boolean enabled) {
        SPUtils.getInstance().put(HTTP_LOG, enabled);
    }

    public static String getUserId() {
        return SPUtils.getInstance().getString(UID, "");
    }

    public static void saveUserId(String userId) {
        SPUtils.getInstance().put(UID, userId);
    }

    public static String getToken() {
        return SPUtils.getInstance().getString(TOKEN, "");
    }

    public static void saveToken(String token) {
        SPUtils.getInstance().put(TOKEN, token);
    }

    public static String getDeviceID() {
        return SPUtils.getInstance().getString(UUID, "");
    }

    /**
     * Stores its argument under the UUID key, which CommonHeaderInterceptor reads back as the
     * device ID.
     */
    public static void saveDeviceID(String token) {
        SPUtils.getInstance().put(UUID, token);
    }
}
