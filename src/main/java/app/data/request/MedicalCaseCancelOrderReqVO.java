/*
 * Holds mid and statu as ints. Both read 0 until their setters are called, since primitives cannot
 * be null.
 */
package app.data.request;

public class MedicalCaseCancelOrderReqVO {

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
