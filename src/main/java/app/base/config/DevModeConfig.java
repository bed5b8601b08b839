package app.base.config;

import com.blankj.utilcode.util.SPUtils;

public class DevModeConfig {
    private static final String KEY_CUSTOM_BASE_URL = "dev_custom_base_url";

    public static void setCustomBaseUrl(String url) {
        SPUtils.getInstance().put(KEY_CUSTOM_BASE_URL, url);
    }

    /**
     * Returns "" when nothing is stored, and initFromSp treats that as no override.
     */
    public static String getCustomBaseUrl() {
        return SPUtils.getInstance().getString(KEY_CUSTOM_BASE_URL, "");
    }

    /**
     * This only removes the stored value. URLs already set in ApiBaseConstants stay as they are in
     * this process.
     */
    public static void clearCustomBaseUrl() {
        SPUtils.getInstance().remove(KEY_CUSTOM_BASE_URL);
    }
}
