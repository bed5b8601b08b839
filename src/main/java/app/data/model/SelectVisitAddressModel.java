/*
 * Holds one visit-address selection as an id, date, time and timeslot strings, an int vid, and
 * address and contact strings, each with a plain getter and setter. vid is the only numeric field:
 * it defaults to 0 when never set, while every String field defaults to null.
 */
package app.data.model;

public class SelectVisitAddressModel {

    private String id;

    private String vdate;
    private String vtime;
    private String timeslot;
    /**
     * Kept as an int rather than a String, so a missing value reads as 0 and cannot be told apart
     * from a real 0, and a value that is not a whole number cannot be stored here.
     */
    private int vid;
    private String vaddress;
    private String v_addre_id;
    private String uid;
    private String vname;
    private String vtel;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getV_addre_id() {
        return v_addre_id;
    }

    public String getVaddress() {
        return vaddress;
    }

    public String getVdate() {
        return vdate;
    }

    /**
     * Returns 0 when setVid was never called, not null.
     */
    public int getVid() {
        return vid;
    }

    public String getVname() {
        return vname;
    }

    public String getVtel() {
        return vtel;
    }

    public String getVtime() {
        return vtime;
    }

    public String getTimeslot() {
        return timeslot;
    }

    /**
     * Setters store the value as given, with no trimming, null check or format check on dates,
     * times or phone text.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setV_addre_id(String v_addre_id) {
        this.v_addre_id = v_addre_id;
    }

    public void setVaddress(String vaddress) {
        this.vaddress = vaddress;
    }

    public void setVdate(String vdate) {
        this.vdate = vdate;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public void setVtel(String vtel) {
        this.vtel = vtel;
    }

    public void setVtime(String vtime) {
        this.vtime = vtime;
    }

    public void setTimeslot(String timeslot) {
        this.timeslot = timeslot;
    }

}
