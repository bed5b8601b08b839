/*
 * Wraps a single oid_id String, which is null until set.
 */
package app.data.request;

public class DoctorOptionReqVo {


    private String oid_id;

    public String getOid_id() {
        return oid_id;
    }

    public void setOid_id(String oid_id) {
        this.oid_id = oid_id;
    }


}
