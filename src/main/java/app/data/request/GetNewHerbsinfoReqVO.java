/*
 * Holds a py_id String and a ver int. ver defaults to 0 when never set, which cannot be told apart
 * from an explicit 0.
 */
package app.data.request;

public class GetNewHerbsinfoReqVO {

    private String py_id;
    private int ver;

    public String getPy_id() {
        return py_id;
    }

    public int getVer() {
        return ver;
    }

    public void setPy_id(String py_id) {
        this.py_id = py_id;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }
}
