/*
 * Response holding one d_id string, such as the sample 21642, kept as text.
 */
package app.data.response;

public class TempDiagnosisRespVO {


    /**
     * d_id : 21642
     */

    private String d_id;

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }
}
