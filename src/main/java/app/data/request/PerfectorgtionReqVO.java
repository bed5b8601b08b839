/*
 * Single-field request carrying an o_id string, which its getter returns exactly as set.
 */
package app.data.request;

public class PerfectorgtionReqVO {
    private String o_id;

    public String getO_id() {
        return o_id;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }
}
