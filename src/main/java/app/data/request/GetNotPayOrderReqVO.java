package app.data.request;

/**
 * mid of the medical case whose unpaid order is looked up (getNotPayOrder).
 */
public class GetNotPayOrderReqVO {

    private String mid;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
