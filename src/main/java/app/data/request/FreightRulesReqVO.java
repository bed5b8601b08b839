package app.data.request;

/**
 * mid of the medical case whose delivery rules are asked for (getFreightRules).
 */
public class FreightRulesReqVO {

    private String mid;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
