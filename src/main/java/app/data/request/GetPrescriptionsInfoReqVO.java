/*
 * Holds five Strings: brand_id, isInCommonly, isKe, pid and py_id. Each is stored and returned
 * unchanged and is null when unset.
 */
package app.data.request;

public class GetPrescriptionsInfoReqVO {

    private String brand_id;
    /**
     * isInCommonly and isKe are Strings rather than booleans, so any flag meaning depends on the
     * exact text the caller sets.
     */
    private String isInCommonly;
    private String isKe;
    private String pid;
    private String py_id;

    public String getBrand_id() {
        return brand_id;
    }

    public String getIsInCommonly() {
        return isInCommonly;
    }

    public String getIsKe() {
        return isKe;
    }

    public String getPid() {
        return pid;
    }

    public String getPy_id() {
        return py_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setIsInCommonly(String isInCommonly) {
        this.isInCommonly = isInCommonly;
    }

    public void setIsKe(String isKe) {
        this.isKe = isKe;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPy_id(String py_id) {
        this.py_id = py_id;
    }
}
