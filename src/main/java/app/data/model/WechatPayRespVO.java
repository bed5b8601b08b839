/*
 * Gson model of the WeChat order reply, three levels deep: WechatPayRespVO holds OrderInfoBean,
 * which holds AppResponseBean with the signed fields. Each class only holds values behind getters
 * and setters, with no logic. A JSON key that is absent leaves its field null, so a caller reads
 * app_responseX only after orderInfo has proved non-null.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 功能描述：微信支付下单返回结果 (appPayPlaceAnOrder with the WeChat type). orderInfo.app_response
 * holds what the WeChat SDK's PayReq takes: appid, partnerid, prepayid, package, noncestr,
 * timestamp and sign, all Strings. The X-suffixed fields keep the JSON names through SerializedName,
 * because "package" is a Java keyword.
 */
public class WechatPayRespVO {

    /**
     * Null when the reply carries no orderInfo object; getOrderInfo then returns null rather than
     * an empty bean.
     */
    private OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Static nested, so Gson can build it without an enclosing WechatPayRespVO instance.
     */
    public static class OrderInfoBean {

        /**
         * The getter and setter keep the field's X suffix, while the JSON key stays notify_url.
         */
        @SerializedName("notify_url")
        private String notify_urlX;
        /**
         * Null when the order could not be placed with WeChat; the screen then does nothing.
         */
        @SerializedName("app_response")
        private AppResponseBean app_responseX;

        public String getNotify_urlX() {
            return notify_urlX;
        }

        public void setNotify_urlX(String notify_urlX) {
            this.notify_urlX = notify_urlX;
        }

        public AppResponseBean getApp_responseX() {
            return app_responseX;
        }

        public void setApp_responseX(AppResponseBean app_responseX) {
            this.app_responseX = app_responseX;
        }

        /**
         * Also static nested, for the same reason as OrderInfoBean.
         */
        public static class AppResponseBean {

            /**
             * Values are kept exactly as received: no field is trimmed, parsed or checked, so
             * timestamp stays text.
             */
            private String appid;
            private String noncestr;
            @SerializedName("package")
            private String packageX;
            private String partnerid;
            private String prepayid;
            private String sign;
            private String timestamp;
            /**
             * packagestr is its own JSON key, filled apart from packageX; neither is copied into
             * the other here.
             */
            private String packagestr;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getPackagestr() {
                return packagestr;
            }

            public void setPackagestr(String packagestr) {
                this.packagestr = packagestr;
            }
        }
    }
}
