/*
 * Response bean with two strings, d_id and diacrisisTitle; ids like the sample 24133 are held as
 * text, so no numeric parsing happens here.
 */
package app.data.response;

public class AddDiagnosisRespVO {

    /**
     * d_id : 24133
     * diacrisisTitle : permanent3
     */

    private String d_id;
    private String diacrisisTitle;

    public String getD_id() {
        return d_id;
    }

    public String getDiacrisisTitle() {
        return diacrisisTitle;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public void setDiacrisisTitle(String diacrisisTitle) {
        this.diacrisisTitle = diacrisisTitle;
    }
}
