/*
 * Flat, all-String form of a prescription record that keeps cruded_json as one text value and adds
 * a ver field. PreLibraryEntity wraps a list of these records together with a maxVer string. Every
 * getter returns its field unchanged except getBrand_id, which turns null into an empty string. It
 * is not Serializable, unlike PreData.
 */
package app.data.model;

public class PreInformationEntity {

    private String brand_id;
    /**
     * The cruded entries arrive here as raw text, not as the parsed List used by PreData; nothing
     * in this class parses or checks it.
     */
    private String cruded_json;
    private String is_new_run;
    private String isdel;
    private String isforkeli;
    private String p_name_kg;
    private String pc_id;
    private String pctx;
    private String pid;
    private String pname;
    private String pre_is_commonly;
    private String ptime;
    private String special_number;
    private String type;
    private String uid;
    /**
     * Per-record ver value kept as text; the enclosing PreLibraryEntity carries a separate maxVer
     * next to the list of these records.
     */
    private String ver;

    public String getBrand_id() {
        // Null maps to "" so callers can call String methods or concatenate without a null check;
        // as a result an unset brand_id and an empty one read back the same. Example: after
        // setBrand_id(null), getBrand_id() returns "" rather than null.
        return brand_id==null?"":brand_id;
    }

    public String getCruded_json() {
        return cruded_json;
    }

    public String getIs_new_run() {
        return is_new_run;
    }

    public String getIsdel() {
        return isdel;
    }

    public String getIsforkeli() {
        return isforkeli;
    }

    public String getP_name_kg() {
        return p_name_kg;
    }

    public String getPc_id() {
        return pc_id;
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

    public String getPtime() {
        return ptime;
    }

    public String getSpecial_number() {
        return special_number;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getVer() {
        return ver;
    }

    /**
     * Stores null as given; only the getter substitutes the empty string, so the field itself can
     * still be null.
     */
    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setCruded_json(String cruded_json) {
        this.cruded_json = cruded_json;
    }

    public void setIs_new_run(String is_new_run) {
        this.is_new_run = is_new_run;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public void setIsforkeli(String isforkeli) {
        this.isforkeli = isforkeli;
    }

    public void setP_name_kg(String p_name_kg) {
        this.p_name_kg = p_name_kg;
    }

    public void setPc_id(String pc_id) {
        this.pc_id = pc_id;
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

    public void setPtime(String ptime) {
        this.ptime = ptime;
    }

    public void setSpecial_number(String special_number) {
        this.special_number = special_number;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
