/*
 * Request bean with five string fields that are public and also have getters and setters, so
 * callers can read or assign them either way with the same result.
 */
package app.data.request;

public class VisiteAddressAddReqVO {

    /**
     * All five fields start null, and nothing here checks their format or length, so any string,
     * including an empty one, passes through unchanged.
     */
    public String timeslot;
    public String vaddress;
    public String vid;
    public String vname;
    public String vtel;

    public String getTimeslot() {
        return timeslot;
    }

    public String getVaddress() {
        return vaddress;
    }

    public String getVid() {
        return vid;
    }

    public String getVname() {
        return vname;
    }

    public String getVtel() {
        return vtel;
    }

    public void setTimeslot(String timeslot) {
        this.timeslot = timeslot;
    }

    public void setVaddress(String vaddress) {
        this.vaddress = vaddress;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public void setVtel(String vtel) {
        this.vtel = vtel;
    }
}
