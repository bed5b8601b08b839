/*
 * Carries a download percentage from UpdateService's observer to EventBus subscribers.
 */
package com.yx.tongjun.autoupdate;

public class UpdateProgressEvent {
    // 下载进度百分比（0-100）
    public int mProgress;
    // 通知标题
    public String mTitle;
    // 通知内容
    public String mContent;
}
