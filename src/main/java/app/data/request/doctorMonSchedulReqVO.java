/*
 * Request bean pairing a date string with o_id; both are private strings, null until set, with no
 * format check applied.
 */
package app.data.request;

public class doctorMonSchedulReqVO {

    private String dateStr;
    private String o_id;

    public String getDateStr() {
        return dateStr;
    }

    public String getO_id() {
        return o_id;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }
}
