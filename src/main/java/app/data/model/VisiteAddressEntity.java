/*
 * Plain holder for one address-like record: six String fields named as in the key list above plus
 * one boolean flag, each with a getter and setter that store or return the value as is, with no
 * checks.
 */
package app.data.model;

public class VisiteAddressEntity {
    /**
     * timeslot :
     * uid :
     * vaddress :
     * vid : 50
     * vname :
     * vtel :
     */

    private String timeslot;
    private String uid;
    private String vaddress;
    /**
     * Kept as a String here, while VisiteEntity holds its vid as an int, so moving a value between
     * the two needs a conversion.
     */
    private String vid;
    private String vname;
    private String vtel;
    /**
     * Not among the listed keys; it starts false on every new instance and changes only through
     * setIschecked.
     */
    private boolean ischecked;

    public String getTimeslot() {
        return timeslot;
    }

    public void setTimeslot(String timeslot) {
        this.timeslot = timeslot;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVaddress() {
        return vaddress;
    }

    public void setVaddress(String vaddress) {
        this.vaddress = vaddress;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getVtel() {
        return vtel;
    }

    public void setVtel(String vtel) {
        this.vtel = vtel;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
