/*
 * Serializable holder of three String values; the sample money 4.7068 keeps all four decimals
 * because nothing here parses or rounds it, so callers must parse before any arithmetic.
 */
package app.data.model;

import java.io.Serializable;

public class WallEntity implements Serializable{

    /**
     * money : 4.7068
     * couponCount : 1
     * poundage :
     */

    private String money;
    private String couponCount;
    private String poundage;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }
}
