/**
 * Stand-in for the WeChat Open SDK's WXAPIFactory (com.tencent.mm.opensdk.openapi.WXAPIFactory).
 * The WeChat app is not available here: the IWXAPI it makes says WeChat is not installed, and
 * registerApp and sendReq answer false (nothing is sent, so nothing gets paid).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
