package app.data.model;

/**
 * A doctor in one schedule cell (doctorDaySchedulingInfo). uid is a String because it is shown in a
 * TextView and collected into week_json.
 */
public class PerferScheduleEntity {

    private String uid;
    private String name;
    private String ulevel;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUlevel() {
        return ulevel;
    }

    public void setUlevel(String ulevel) {
        this.ulevel = ulevel;
    }
}
