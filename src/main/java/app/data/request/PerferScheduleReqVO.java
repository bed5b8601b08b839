/*
 * Pairs a day string with an o_id string. Both default to null and pass through the accessors
 * unchanged.
 */
package app.data.request;

public class PerferScheduleReqVO {
    private String day;
    private String o_id;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getO_id() {
        return o_id;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }
}
