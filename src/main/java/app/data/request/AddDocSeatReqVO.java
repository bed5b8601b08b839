package app.data.request;

public class AddDocSeatReqVO {

    private String day;
    private String uid;
    private String wtime;

    public String getDay() {
        return day;
    }

    public String getUid() {
        return uid;
    }

    public String getWtime() {
        return wtime;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWtime(String wtime) {
        this.wtime = wtime;
    }
}
