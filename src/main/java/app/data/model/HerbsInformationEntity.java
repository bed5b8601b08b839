/*
 * Carries the attributes of one herb record as plain String properties, each with a getter and
 * setter and no logic, so a value comes back exactly as it was set and a property never set reads
 * as null. The class implements Serializable, so a whole instance, every String field included,
 * can be written and read back with Java object serialization, for example while held inside
 * HerbsQuickEntity. HerbsLibraryEntity groups a list of these records under one maxVer value.
 */
package app.data.model;

import java.io.Serializable;

public class HerbsInformationEntity implements Serializable {

    /**
     * id is a String, so identity checks must use equals(): == compares references, and two
     * separately built "12" strings can be unequal under == while equals() returns true.
     */
    private String id;
    private String h_name;
    /**
     * Prices are kept as text and must be parsed before any arithmetic; new BigDecimal("0.35")
     * keeps the value exact, while a null argument throws NullPointerException and "" throws
     * NumberFormatException, so callers should test for both first.
     */
    private String h_price;
    private String h_isgrain;
    private String h_grain_price;
    private String h_ctx;
    private String no;
    private String brand_id;
    private String isdel;
    /**
     * Timestamps are text in whatever form they were set; the class does no formatting, parsing or
     * validation of them.
     */
    private String create_time;
    private String update_time;
    private String unit;
    /**
     * ver is a String, so comparing two versions with compareTo orders them character by character
     * and puts "9" after "10"; parse both to numbers before deciding which is newer.
     */
    private String ver;
    private String simple_spelling;
    private String full_pinyin;
    private String isnewstandard;
    private String alias;
    private String py_id;
    private String did;
    private String jianpin;
    private String alias_full_pinyin;
    private String alias_jianpin;
    private String conversion;
    private String default_tisanes_time;
    private String default_tisanes_type;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAlias_full_pinyin() {
        return alias_full_pinyin;
    }

    public void setAlias_full_pinyin(String alias_full_pinyin) {
        this.alias_full_pinyin = alias_full_pinyin;
    }

    public String getAlias_jianpin() {
        return alias_jianpin;
    }

    public void setAlias_jianpin(String alias_jianpin) {
        this.alias_jianpin = alias_jianpin;
    }

    public String getConversion() {
        return conversion;
    }

    public void setConversion(String conversion) {
        this.conversion = conversion;
    }

    public String getDefault_tisanes_time() {
        return default_tisanes_time;
    }

    public void setDefault_tisanes_time(String default_tisanes_time) {
        this.default_tisanes_time = default_tisanes_time;
    }

    public String getDefault_tisanes_type() {
        return default_tisanes_type;
    }

    public void setDefault_tisanes_type(String default_tisanes_type) {
        this.default_tisanes_type = default_tisanes_type;
    }

    public String getSimple_spelling() {
        return simple_spelling;
    }

    public void setSimple_spelling(String simple_spelling) {
        this.simple_spelling = simple_spelling;
    }

    public String getFull_pinyin() {
        return full_pinyin;
    }

    public void setFull_pinyin(String full_pinyin) {
        this.full_pinyin = full_pinyin;
    }

    public String getIsnewstandard() {
        return isnewstandard;
    }

    public void setIsnewstandard(String isnewstandard) {
        this.isnewstandard = isnewstandard;
    }

    public String getPy_id() {
        return py_id;
    }

    public void setPy_id(String py_id) {
        this.py_id = py_id;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getJianpin() {
        return jianpin;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getH_name() {
        return h_name;
    }

    public void setH_name(String h_name) {
        this.h_name = h_name;
    }

    public String getH_price() {
        return h_price;
    }

    public void setH_price(String h_price) {
        this.h_price = h_price;
    }

    public String getH_isgrain() {
        return h_isgrain;
    }

    public void setH_isgrain(String h_isgrain) {
        this.h_isgrain = h_isgrain;
    }

    public String getH_grain_price() {
        return h_grain_price;
    }

    public void setH_grain_price(String h_grain_price) {
        this.h_grain_price = h_grain_price;
    }

    public String getH_ctx() {
        return h_ctx;
    }

    public void setH_ctx(String h_ctx) {
        this.h_ctx = h_ctx;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getIsdel() {
        return isdel;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }


}
