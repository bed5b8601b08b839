/*
 * Carries a day, a wtime and a dUid as Strings for one request, with no parsing of the day or
 * time.
 */
package app.data.request;

public class DelDocSeatReqVO {

    private String day;
    private String wtime;
    private String dUid;

    public String getDay() {
        return day;
    }

    public String getWtime() {
        return wtime;
    }

    /**
     * The accessor names keep the field's lowercase d, giving getdUid and setdUid rather than
     * getDUid.
     */
    public String getdUid() {
        return dUid;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setWtime(String wtime) {
        this.wtime = wtime;
    }

    public void setdUid(String dUid) {
        this.dUid = dUid;
    }
}
