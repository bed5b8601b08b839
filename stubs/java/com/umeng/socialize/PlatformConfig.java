/**
 * Stand-in for Umeng's PlatformConfig (com.umeng.socialize.PlatformConfig), where the app registers
 * its WeChat, Weibo and QQ keys. No share platform is reachable here (see ShareAction), so the
 * settings are accepted and not used.
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setSinaFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
