/**
 * Stand-in for the WeChat Open SDK's payment request (com.tencent.mm.opensdk.modelpay.PayReq): the
 * fields the app fills from its server's prepay reply before handing it to IWXAPI.sendReq.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
