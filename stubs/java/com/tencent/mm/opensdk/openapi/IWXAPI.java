/**
 * Stand-in for the WeChat Open SDK's IWXAPI (com.tencent.mm.opensdk.openapi.IWXAPI), made by
 * WXAPIFactory. The WeChat app is not available here (see WXAPIFactory).
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
