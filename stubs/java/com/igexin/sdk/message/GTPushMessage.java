/**
 * Stand-in for Getui's message base class (com.igexin.sdk.message.GTPushMessage): the app id,
 * client id and package name every push message carries. Plain Serializable bean, so a test can
 * build messages and put them in an Intent (see GTIntentService); the app only reads them.
 */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTPushMessage implements Serializable {

    private String appid;
    private String clientId;
    private String pkgName;

    public String getAppid() {
        return appid;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
