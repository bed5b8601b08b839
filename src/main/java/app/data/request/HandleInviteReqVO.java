/*
 * Holds an oid_id and a statu String. statu is free text with no enforced set of values, and both
 * fields are null until set.
 */
package app.data.request;

public class HandleInviteReqVO {

    private String oid_id;
    private String statu;

    public String getOid_id() {
        return oid_id;
    }

    public String getStatu() {
        return statu;
    }

    public void setOid_id(String oid_id) {
        this.oid_id = oid_id;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }
}
