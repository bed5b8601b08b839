/**
 * Stand-in for Getui's PushManager (com.igexin.sdk.PushManager). The Getui push service is not
 * reachable here: initialize and the identifier switches are accepted, and the calls that need
 * the service (alias binding, feedback receipts) answer false, i.e. "not sent". Messages can still
 * be handed to the app's GTIntentService the way Getui would (see GTIntentService).
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void setImeiEnable(Context context, boolean enable) {
    }

    public void setImsiEnable(Context context, boolean enable) {
    }

    public void setMacEnable(Context context, boolean enable) {
    }

    public void setIccIdEnable(Context context, boolean enable) {
    }

    public void setSerialNumberEnable(Context context, boolean enable) {
    }

    public void setAdvertisingIdEnable(Context context, boolean enable) {
    }

    public void setCellInfoEnable(Context context, boolean enable) {
    }

    public boolean bindAlias(Context context, String alias) {
        return false;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft, String sn) {
        return false;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
