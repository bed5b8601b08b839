/*
 * Plain holder of five String fields matching the key list above; amounts such as payMoney 15 and
 * payBalance 0 are stored as text, so nothing here adds or checks them.
 */
package app.data.model;

public class payEntity {

    /**
     * mid :
     * cUid :
     * payBalance : 0
     * payCoupon : 0
     * payMoney : 15
     */

    private String mid;
    private String cUid;
    private String payBalance;
    private String payCoupon;
    private String payMoney;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Named with a lower-case c after get and set, mirroring the field cUid, rather than getCUid.
     */
    public String getcUid() {
        return cUid;
    }

    public void setcUid(String cUid) {
        this.cUid = cUid;
    }

    public String getPayBalance() {
        return payBalance;
    }

    public void setPayBalance(String payBalance) {
        this.payBalance = payBalance;
    }

    public String getPayCoupon() {
        return payCoupon;
    }

    public void setPayCoupon(String payCoupon) {
        this.payCoupon = payCoupon;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
