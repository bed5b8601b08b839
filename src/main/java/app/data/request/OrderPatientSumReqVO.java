/*
 * Single-field request carrying a weekKey string, passed through its accessors as is.
 */
package app.data.request;

public class OrderPatientSumReqVO {
    private String weekKey;

    public String getWeekKey() {
        return weekKey;
    }

    public void setWeekKey(String weekKey) {
        this.weekKey = weekKey;
    }
}
