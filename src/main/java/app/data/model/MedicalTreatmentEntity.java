/*
 * Holds one record of twenty-one String properties with plain getters and setters and no logic, so
 * each getter returns exactly what was last set, or null. It implements Serializable, so an
 * instance can be written whole with Java object serialization, and every field being a String
 * keeps that working.
 */
package app.data.model;

import java.io.Serializable;

public class MedicalTreatmentEntity implements Serializable {

    private String oor_id;
    private String p_uid;
    private String oor_tel;
    private String symptom;
    private String statuName;
    private String create_time;
    private String update_time;
    /**
     * statu and statuName are stored independently, so a caller changing one must set the matching
     * other itself.
     */
    private String statu;
    /**
     * time_quantum and tq_id are separate fields; setting one leaves the other untouched.
     */
    private String time_quantum;
    private String o_id;
    private String d_uid;
    private String doctor_name;
    private String tq_id;
    /**
     * Kept as text and never applied here; arithmetic needs parsing first, e.g. new
     * BigDecimal("1.2").multiply(new BigDecimal("100")) yields 120.0, while null or "" fails to
     * parse.
     */
    private String price_increase_ratio;
    /**
     * sex is free text; the class maps no codes to labels.
     */
    private String sex;
    private String name;
    /**
     * day and lasttime are text in whatever form they were set; no date parsing happens here.
     */
    private String day;
    private String lasttime;
    private String org_name;
    /**
     * page_m and page_y are plain strings like the rest; nothing here bounds or parses them.
     */
    private String page_m;
    private String page_y;

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getPage_m() {
        return page_m;
    }

    public void setPage_m(String page_m) {
        this.page_m = page_m;
    }

    public String getPage_y() {
        return page_y;
    }

    public void setPage_y(String page_y) {
        this.page_y = page_y;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getOor_id() {
        return oor_id;
    }

    public void setOor_id(String oor_id) {
        this.oor_id = oor_id;
    }

    public String getP_uid() {
        return p_uid;
    }

    public void setP_uid(String p_uid) {
        this.p_uid = p_uid;
    }

    public String getOor_tel() {
        return oor_tel;
    }

    public void setOor_tel(String oor_tel) {
        this.oor_tel = oor_tel;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getStatuName() {
        return statuName;
    }

    public void setStatuName(String statuName) {
        this.statuName = statuName;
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

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public String getTime_quantum() {
        return time_quantum;
    }

    public void setTime_quantum(String time_quantum) {
        this.time_quantum = time_quantum;
    }

    public String getO_id() {
        return o_id;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public String getD_uid() {
        return d_uid;
    }

    public void setD_uid(String d_uid) {
        this.d_uid = d_uid;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getTq_id() {
        return tq_id;
    }

    public void setTq_id(String tq_id) {
        this.tq_id = tq_id;
    }

    public String getPrice_increase_ratio() {
        return price_increase_ratio;
    }

    public void setPrice_increase_ratio(String price_increase_ratio) {
        this.price_increase_ratio = price_increase_ratio;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
