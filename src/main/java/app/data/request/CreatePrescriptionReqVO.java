/*
 * Holds the fields of a single request: identifiers, text fields and a list of CrudedJson items,
 * each read and written through plain getters and setters with no defaults or checks.
 */
package app.data.request;

import app.data.model.CrudedJson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreatePrescriptionReqVO {

    private String brand_id;
    private String commonly_preName;
    /**
     * Fixes the Gson key for this field to cruded_json, so renaming the Java field keeps the same
     * key in the JSON.
     */
    @SerializedName("cruded_json")
    private List<CrudedJson> cruded_json;
    /**
     * isKe is a String, not a boolean, and whatever text the caller sets is passed through
     * unchanged.
     */
    private String isKe;
    private String o_id;
    private String pctx;
    private String pid;
    private String pname;
    private String pre_is_commonly;

    public String getBrand_id() {
        return brand_id;
    }

    public String getCommonly_preName() {
        return commonly_preName;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<CrudedJson> getCruded_json() {
        return cruded_json;
    }

    public String getIsKe() {
        return isKe;
    }

    public String getO_id() {
        return o_id;
    }

    public String getPctx() {
        return pctx;
    }

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public String getPre_is_commonly() {
        return pre_is_commonly;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setCommonly_preName(String commonly_preName) {
        this.commonly_preName = commonly_preName;
    }

    public void setCruded_json(List<CrudedJson> cruded_json) {
        this.cruded_json = cruded_json;
    }

    public void setIsKe(String isKe) {
        this.isKe = isKe;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public void setPctx(String pctx) {
        this.pctx = pctx;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPre_is_commonly(String pre_is_commonly) {
        this.pre_is_commonly = pre_is_commonly;
    }

}
