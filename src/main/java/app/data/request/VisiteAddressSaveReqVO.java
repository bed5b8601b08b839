/*
 * Request bean with three public string fields plus matching accessors; vdate and vtime are kept
 * as raw strings, so their format is set only by whoever fills them.
 */
package app.data.request;

public class VisiteAddressSaveReqVO {

    public String v_addre_id;
    public String vdate;
    public String vtime;

    public String getV_addre_id() {
        return v_addre_id;
    }

    public String getVdate() {
        return vdate;
    }

    public String getVtime() {
        return vtime;
    }

    public void setV_addre_id(String v_addre_id) {
        this.v_addre_id = v_addre_id;
    }

    public void setVdate(String vdate) {
        this.vdate = vdate;
    }

    public void setVtime(String vtime) {
        this.vtime = vtime;
    }
}
