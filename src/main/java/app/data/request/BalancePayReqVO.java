/*
 * Holds seven string fields, among them pay_balance, pay_coupon and pay_money, each passed through
 * unchanged by its accessor.
 */
package app.data.request;

public class BalancePayReqVO {

    private String cuId;
    /**
     * A string rather than a boolean, so any text is accepted.
     */
    private String isNotPay;
    private String mid;
    /**
     * Amounts are strings, so nothing here relates the three amount fields to one another or
     * checks that they are numeric.
     */
    private String pay_balance;
    private String pay_coupon;
    private String pay_money;
    /**
     * Stored exactly as given; it is never computed from the other fields here.
     */
    private String sign;

    public String getCuId() {
        return cuId;
    }

    public String getIsNotPay() {
        return isNotPay;
    }

    public String getMid() {
        return mid;
    }

    public String getPay_balance() {
        return pay_balance;
    }

    public String getPay_coupon() {
        return pay_coupon;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getSign() {
        return sign;
    }

    public void setCuId(String cuId) {
        this.cuId = cuId;
    }

    public void setIsNotPay(String isNotPay) {
        this.isNotPay = isNotPay;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setPay_balance(String pay_balance) {
        this.pay_balance = pay_balance;
    }

    public void setPay_coupon(String pay_coupon) {
        this.pay_coupon = pay_coupon;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
