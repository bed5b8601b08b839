/*
 * Response returning one o_id string, null until set.
 */
package app.data.response;

public class PerfectorSubmitRespVO {

    private String o_id;

    public String getO_id() {
        return o_id;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }
}
