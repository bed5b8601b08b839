/*
 * Pairs a time string with a remark string, each read and written through its own accessor and
 * null until set.
 */
package app.data.model;

public class DetailsMedicalLogisticsEntity {
    private  String newTime;
    private String remark;

    public String getNewTime() {
        return newTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
