/*
 * Same mid and statu int pair as MedicalCaseCancelOrderReqVO. Both fields read 0 until their
 * setters are called.
 */
package app.data.request;

public class PersonalDetailCancelOrderReqVO {
    private int mid;
    private int statu;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }
}
