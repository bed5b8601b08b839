/*
 * Wraps a single d_id String, which is null until set.
 */
package app.data.request;

public class DiagnosisDetialReqVO {

    private String d_id;

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }
}
