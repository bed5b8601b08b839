/*
 * Holds two int fields, type and ver, through plain accessors; both read zero until set.
 */
package app.data.request;

public class AddressBookReqVO {

    private int type;
    private int ver;

    public int getType() {
        return type;
    }

    public int getVer() {
        return ver;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }
}
