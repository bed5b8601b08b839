/**
 * Stand-in for Umeng's share platforms (com.umeng.socialize.bean.SHARE_MEDIA): the ones the app
 * offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
