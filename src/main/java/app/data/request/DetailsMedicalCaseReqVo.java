/*
 * Holds two Strings, isAdjust and mid. isAdjust is kept as text rather than as a boolean, and
 * neither value is checked.
 */
package app.data.request;

public class DetailsMedicalCaseReqVo {

    private String isAdjust;

    private String mid;

    public String getIsAdjust() {
        return isAdjust;
    }

    public void setIsAdjust(String isAdjust) {
        this.isAdjust = isAdjust;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

}
