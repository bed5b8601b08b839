/*
 * Holds one prescription record as plain String fields plus a list of CrudedJson entries, with one
 * getter and one setter per field and no logic between them. Values come back exactly as stored
 * and are null until set. Because the class is Serializable, Java serialization of an instance
 * also writes the cruded_json list and every element in it, so those element objects must be
 * serializable too or writing fails.
 */
package app.data.model;

import java.io.Serializable;
import java.util.List;

public class PreData implements Serializable {

    /**
     * Every identifier and flag is kept as a String, so callers compare text rather than numbers,
     * and an unset field reads back as null rather than the empty string that
     * PreInformationEntity.getBrand_id substitutes.
     */
    private String brand_id;
    private String brand_name;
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
     * Here the cruded entries are an already parsed list, whereas PreInformationEntity keeps the
     * same key as a single String, so moving data between the two classes needs an explicit
     * conversion.
     */
    private List<CrudedJson> cruded_json;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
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

    /**
     * Returns the stored list itself, not a copy, so additions or removals made by the caller show
     * up in this object; null when never set.
     */
    public List<CrudedJson> getCruded_json() {
        return cruded_json;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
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

    /**
     * Keeps the given list reference as is, so later edits to that list by its owner are visible
     * through getCruded_json.
     */
    public void setCruded_json(List<CrudedJson> cruded_json) {
        this.cruded_json = cruded_json;
    }
}
