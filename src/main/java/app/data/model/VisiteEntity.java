/*
 * Plain holder for one record whose ten fields match the keys listed in the comment above, each
 * with a getter and setter that store or return the value unchanged. Numbers such as id 126 and
 * timeslot 2 in that sample are kept as Strings, except vid, which is an int.
 */
package app.data.model;

public class VisiteEntity {
    /**
     * id : 126
     * timeslot : 2
     * uid :
     * v_addre_id : 5
     * vaddress :
     * vdate :
     * vid : 125
     * vname :
     * vtel :
     * vtime :
     */

    private String id;
    private String timeslot;
    private String uid;
    /**
     * Separate from vaddress; setting one never updates the other.
     */
    private String v_addre_id;
    private String vaddress;
    private String vdate;
    /**
     * The only primitive field: unset it reads 0, where every other field reads null, so within
     * this class a 0 cannot be told apart from a value that was never set.
     */
    private int vid;
    private String vname;
    private String vtel;
    private String vtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getV_addre_id() {
        return v_addre_id;
    }

    public void setV_addre_id(String v_addre_id) {
        this.v_addre_id = v_addre_id;
    }

    public String getVaddress() {
        return vaddress;
    }

    public void setVaddress(String vaddress) {
        this.vaddress = vaddress;
    }

    public String getVdate() {
        return vdate;
    }

    public void setVdate(String vdate) {
        this.vdate = vdate;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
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

    public String getVtime() {
        return vtime;
    }

    public void setVtime(String vtime) {
        this.vtime = vtime;
    }
}
