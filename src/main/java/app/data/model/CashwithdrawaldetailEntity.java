/*
 * Carries eleven String fields through the default constructor and one getter and setter per
 * field, with no logic between them. Unlike several neighbouring models it does not implement
 * Serializable, so it cannot be written through Java object serialization.
 */
package app.data.model;

public class CashwithdrawaldetailEntity {

    private String bank;
    private String lastmoney;
    private String uid;
    private String wid;
    private String wmoney;
    private String wname;
    private String wnumber;
    private String wstate;
    private String wtel;
    /**
     * Stored separately from wtimeStr; setting one leaves the other unchanged, so a caller that
     * shows the text form must set it as well.
     */
    private String wtime;
    private String wtimeStr;

    public String getBank() {
        return bank;
    }

    public String getLastmoney() {
        return lastmoney;
    }

    public String getUid() {
        return uid;
    }

    public String getWid() {
        return wid;
    }

    /**
     * Both this and getLastmoney return text, so any numeric comparison between them has to parse
     * each first; compared as strings, "9" sorts after "10".
     */
    public String getWmoney() {
        return wmoney;
    }

    public String getWname() {
        return wname;
    }

    public String getWnumber() {
        return wnumber;
    }

    public String getWstate() {
        return wstate;
    }

    public String getWtel() {
        return wtel;
    }

    public String getWtime() {
        return wtime;
    }

    public String getWtimeStr() {
        return wtimeStr;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setLastmoney(String lastmoney) {
        this.lastmoney = lastmoney;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setWmoney(String wmoney) {
        this.wmoney = wmoney;
    }

    public void setWname(String wname) {
        this.wname = wname;
    }

    public void setWnumber(String wnumber) {
        this.wnumber = wnumber;
    }

    public void setWstate(String wstate) {
        this.wstate = wstate;
    }

    public void setWtel(String wtel) {
        this.wtel = wtel;
    }

    public void setWtime(String wtime) {
        this.wtime = wtime;
    }

    public void setWtimeStr(String wtimeStr) {
        this.wtimeStr = wtimeStr;
    }
}
