/**
 * Stand-in for Umeng's ShareAction (com.umeng.socialize.ShareAction). The share service and the
 * WeChat/QQ/Weibo apps are not reachable here, so share() ends the way a share that cannot reach
 * the platform's app does: the listener gets onStart, then onError with a Throwable saying the
 * share service is not available here. Both callbacks are posted to the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onStart(p);
            l.onError(p, new Throwable("分享服务在此环境中不可用，无法分享到" + p));
        });
    }
}
