/*
 * Request bean holding one redeemCode string, such as the sample 123456, kept exactly as set.
 */
package app.data.request;

public class exchangeCouponReqVO {

    /**
     * redeemCode : 123456
     */

    private String redeemCode;

    public String getRedeemCode() {
        return redeemCode;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }
}
