/*
 * Persists developer overrides for the server base URL and the Baidu service host in the default
 * SPUtils preferences. An unset base URL reads as an empty string, which
 * ApiBaseConstants.initFromSp treats as no override.
 */
package app.base.config;

import com.blankj.utilcode.util.SPUtils;

public class DevModeConfig {
    private static final String KEY_CUSTOM_BASE_URL = "dev_custom_base_url";
    private static final String KEY_BAIDU_URL = "dev_baidu_url";
    /**
     * The host of Baidu's recognition service (BaiduUtils), until another one is stored.
     */
    public static final String BAIDU_URL = "https://aip.baidubce.com/";

    public static void setCustomBaseUrl(String url) {
        SPUtils.getInstance().put(KEY_CUSTOM_BASE_URL, url);
    }

    public static String getCustomBaseUrl() {
        return SPUtils.getInstance().getString(KEY_CUSTOM_BASE_URL, "");
    }

    /**
     * This only removes the stored value; URLs already applied through ApiBaseConstants.setBaseUrl
     * stay as they are.
     */
    public static void clearCustomBaseUrl() {
        SPUtils.getInstance().remove(KEY_CUSTOM_BASE_URL);
    }

    public static void setBaiduUrl(String url) {
        SPUtils.getInstance().put(KEY_BAIDU_URL, url);
    }

    /**
     * Falls back to BAIDU_URL when nothing is stored.
     */
    public static String getBaiduUrl() {
        return SPUtils.getInstance().getString(KEY_BAIDU_URL, BAIDU_URL);
    }
}
