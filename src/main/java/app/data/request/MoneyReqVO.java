package app.data.request;

/**
 * mid is an int, so a case without a mid is sent as 0 (getCouponAndMoney).
 */
public class MoneyReqVO {

    private int mid;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }
}
