/*
 * Serializable record for one option row under a Typeprice, holding twelve String fields with
 * plain getters and setters and no logic. Typeprice.getTypes reads only the type field from these
 * rows, and the rest are returned exactly as set, null until set.
 */
package app.data.model;

import java.io.Serializable;

public class TypepriceChildren implements Serializable {

    private String addfee;
    private String tid;
    private String ctx;
    private String typeno;
    /**
     * compute_type, spec, unit and add_unit are free text here; nothing in this class checks them
     * against each other or against a fixed set of values.
     */
    private String compute_type;
    private String spec;
    private String unit;
    private String add_unit;
    private String isdel;
    /**
     * Prices and fees are Strings, so they must be parsed before any calculation, and a null or
     * non-numeric value fails at that point, not here.
     */
    private String typeprice;
    /**
     * Has the same name as Typeprice.tc_id; nothing in either class checks that a child's value
     * equals its parent's.
     */
    private String tc_id;
    /**
     * This is the value Typeprice.getTypes collects; leaving it null puts a null entry in that
     * array.
     */
    private String type;

    public String getAdd_unit() {
        return add_unit;
    }

    public String getAddfee() {
        return addfee;
    }

    public String getCompute_type() {
        return compute_type;
    }

    public String getCtx() {
        return ctx;
    }

    public String getIsdel() {
        return isdel;
    }

    public String getSpec() {
        return spec;
    }

    public String getTc_id() {
        return tc_id;
    }

    public String getTid() {
        return tid;
    }

    public String getType() {
        return type;
    }

    public String getTypeno() {
        return typeno;
    }

    public String getTypeprice() {
        return typeprice;
    }

    public String getUnit() {
        return unit;
    }

    public void setAdd_unit(String add_unit) {
        this.add_unit = add_unit;
    }

    public void setAddfee(String addfee) {
        this.addfee = addfee;
    }

    public void setCompute_type(String compute_type) {
        this.compute_type = compute_type;
    }

    public void setCtx(String ctx) {
        this.ctx = ctx;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setTc_id(String tc_id) {
        this.tc_id = tc_id;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeno(String typeno) {
        this.typeno = typeno;
    }

    public void setTypeprice(String typeprice) {
        this.typeprice = typeprice;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
