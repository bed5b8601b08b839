/*
 * Mixes a string lastId with the ints mid, pageSize and statu, so unset ints read 0 while an unset
 * lastId reads null.
 */
package app.data.request;

public class CouponReqVO {
    private String lastId;
    /**
     * An int here, while the other request classes keep mid as a string.
     */
    private int mid;
    private int pageSize;
    private int statu;

    public String getLastId() { return lastId; }

    public int getMid() { return mid; }

    public int getPageSize() { return pageSize; }

    public int getStatu() { return statu; }

    public void setLastId(String lastId) { this.lastId = lastId; }

    public void setMid(int mid) { this.mid = mid; }

    public void setPageSize(int pageSize) { this.pageSize = pageSize; }

    public void setStatu(int statu) { this.statu = statu; }
}
