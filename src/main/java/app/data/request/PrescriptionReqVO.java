/*
 * Request holder with eight string fields: brand_id, isKe, lastId, pageSize, pcId, pname,
 * pre_is_commonly and type. It repeats every field of NewPrescriptionReqVO and adds brand_id, isKe
 * and pcId, but the two types share no supertype, so moving values between them means copying each
 * one.
 */
package app.data.request;

public class PrescriptionReqVO {
    private String brand_id;
    /**
     * isKe is a String, not a boolean, so any text or null may be set and nothing here interprets
     * it.
     */
    private String isKe;
    private String lastId;
    private String pageSize;
    private String pcId;
    private String pname;
    private String pre_is_commonly;
    private String type;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getIsKe() {
        return isKe;
    }

    public void setIsKe(String isKe) {
        this.isKe = isKe;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPcId() {
        return pcId;
    }

    public void setPcId(String pcId) {
        this.pcId = pcId;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getPre_is_commonly() {
        return pre_is_commonly;
    }

    public void setPre_is_commonly(String pre_is_commonly) {
        this.pre_is_commonly = pre_is_commonly;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
