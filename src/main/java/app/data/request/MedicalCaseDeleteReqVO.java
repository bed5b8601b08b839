package app.data.request;

/**
 * Carries only the medical case mid. orderAppDel, medicationConfir and delimitPriceDualSigna all
 * take it.
 */
public class MedicalCaseDeleteReqVO {

    private String mid;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
