/*
 * Holds one record as forty-four String fields, filled either in a single call to the all-argument
 * constructor or field by field through the no-argument constructor and the setters. Each getter
 * returns its field exactly as stored and each setter overwrites one field, with no parsing,
 * defaulting, validation or cross-field checks. Related values, such as an age and its year and
 * month parts or a status and its status name, stay consistent only if the caller keeps them so.
 * Implementing Serializable lets instances be passed whole where Java serialization is used.
 */
package app.data.model;

import java.io.Serializable;

/**
 * Every value is kept as text, including those whose names suggest amounts, counts or times, so
 * any arithmetic, comparison or date handling has to parse it first and decide what to do with
 * null or empty strings.
 */
public class BasisItemModel implements Serializable {
    private String mid;
    private String d_uid;
    private String p_uid;
    private String pat_id;
    private String patient_name;
    private String patient_sex;
    private String patient_age;
    private String m_ctx;
    private String m_note;
    private String m_take;
    private String m_data;
    private String pre_id;
    private String m_pic;
    private String m_num;
    private String m_consultation;
    private String materials_price;
    private String production_price;
    private String patient_age_year;
    private String patient_age_month;
    private String oprice;
    private String special_number;
    private String dnumber;
    private String express;
    private String numbers;
    private String freight;
    private String paytype;
    private String is_kaipiao;
    private String isdel;
    private String m_type;
    private String statu;
    private String otype;
    private String preis_show;
    private String m_addtime;
    private String update_time;
    private String pay_time;
    private String payuid;
    private String m_price;
    private String paynum;
    private String utel;
    private String oid;
    private String statuName;
    private String mcruded_json;
    private String logistics_url;
    /**
     * The only field with an initializer. An instance built with the no-argument constructor
     * starts with an empty string here, while every other field starts as null; the all-argument
     * constructor replaces it with whatever is passed, including null.
     */
    private String faceimg = "";

    /**
     * Assigns each of the forty-four parameters to the field of the same name, in declaration
     * order. All parameters share the type String, so the compiler cannot catch two arguments
     * given in swapped positions: passing a sex value in the patient_name slot and the name in
     * patient_sex compiles and silently stores them crossed. Nothing is copied, trimmed or
     * checked, and a null argument stays null.
     */
    public BasisItemModel(String mid, String d_uid, String p_uid, String pat_id, String patient_name, String patient_sex, String patient_age, String m_ctx, String m_note, String m_take, String m_data, String pre_id, String m_pic, String m_num, String m_consultation, String materials_price, String production_price, String patient_age_year, String patient_age_month, String oprice, String special_number, String dnumber, String express, String numbers, String freight, String paytype, String is_kaipiao, String isdel, String m_type, String statu, String otype, String preis_show, String m_addtime, String update_time, String pay_time, String payuid, String m_price, String paynum, String utel, String oid, String statuName, String mcruded_json, String logistics_url, String faceimg) {
        this.mid = mid;
        this.d_uid = d_uid;
        this.p_uid = p_uid;
        this.pat_id = pat_id;
        this.patient_name = patient_name;
        this.patient_sex = patient_sex;
        this.patient_age = patient_age;
        this.m_ctx = m_ctx;
        this.m_note = m_note;
        this.m_take = m_take;
        this.m_data = m_data;
        this.pre_id = pre_id;
        this.m_pic = m_pic;
        this.m_num = m_num;
        this.m_consultation = m_consultation;
        this.materials_price = materials_price;
        this.production_price = production_price;
        this.patient_age_year = patient_age_year;
        this.patient_age_month = patient_age_month;
        this.oprice = oprice;
        this.special_number = special_number;
        this.dnumber = dnumber;
        this.express = express;
        this.numbers = numbers;
        this.freight = freight;
        this.paytype = paytype;
        this.is_kaipiao = is_kaipiao;
        this.isdel = isdel;
        this.m_type = m_type;
        this.statu = statu;
        this.otype = otype;
        this.preis_show = preis_show;
        this.m_addtime = m_addtime;
        this.update_time = update_time;
        this.pay_time = pay_time;
        this.payuid = payuid;
        this.m_price = m_price;
        this.paynum = paynum;
        this.utel = utel;
        this.oid = oid;
        this.statuName = statuName;
        this.mcruded_json = mcruded_json;
        this.logistics_url = logistics_url;
        // Runs after the field initializer, so the empty-string default is lost when the caller
        // passes null.
        this.faceimg = faceimg;
    }

    public String getD_uid() {
        return d_uid;
    }

    public String getDnumber() {
        return dnumber;
    }

    public String getExpress() {
        return express;
    }

    /**
     * Returns an empty string only while the field still holds its initializer value; after the
     * all-argument constructor or setFaceimg it returns whatever was last stored, null included.
     */
    public String getFaceimg() {
        return faceimg;
    }

    public String getFreight() {
        return freight;
    }

    public String getIs_kaipiao() {
        return is_kaipiao;
    }

    public String getIsdel() {
        return isdel;
    }

    public String getLogistics_url() {
        return logistics_url;
    }

    public String getM_addtime() {
        return m_addtime;
    }

    public String getM_consultation() {
        return m_consultation;
    }

    public String getM_ctx() {
        return m_ctx;
    }

    public String getM_data() {
        return m_data;
    }

    public String getM_note() {
        return m_note;
    }

    public String getM_num() {
        return m_num;
    }

    public String getM_pic() {
        return m_pic;
    }

    /**
     * Returned as text, so a stored "12.50" comes back as that string, and a caller summing it
     * with other fields must parse each one.
     */
    public String getM_price() {
        return m_price;
    }

    public String getM_take() {
        return m_take;
    }

    public String getM_type() {
        return m_type;
    }

    public String getMaterials_price() {
        return materials_price;
    }

    /**
     * Returns the raw text unparsed; this class never reads or builds its contents, so the format
     * is whatever the producer put there.
     */
    public String getMcruded_json() {
        return mcruded_json;
    }

    public String getMid() {
        return mid;
    }

    public String getNumbers() {
        return numbers;
    }

    public String getOid() {
        return oid;
    }

    public String getOprice() {
        return oprice;
    }

    public String getOtype() {
        return otype;
    }

    public String getP_uid() {
        return p_uid;
    }

    public String getPat_id() {
        return pat_id;
    }

    /**
     * Independent of the year and month fields below: setting one never updates the others.
     */
    public String getPatient_age() {
        return patient_age;
    }

    public String getPatient_age_month() {
        return patient_age_month;
    }

    public String getPatient_age_year() {
        return patient_age_year;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getPatient_sex() {
        return patient_sex;
    }

    /**
     * This time value, like m_addtime and update_time, is an opaque string; no format is enforced
     * or converted.
     */
    public String getPay_time() {
        return pay_time;
    }

    public String getPaynum() {
        return paynum;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getPayuid() {
        return payuid;
    }

    public String getPre_id() {
        return pre_id;
    }

    public String getPreis_show() {
        return preis_show;
    }

    public String getProduction_price() {
        return production_price;
    }

    public String getSpecial_number() {
        return special_number;
    }

    /**
     * Paired with getStatuName only by naming; the two are stored separately and neither is
     * derived from the other.
     */
    public String getStatu() {
        return statu;
    }

    public String getStatuName() {
        return statuName;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUtel() {
        return utel;
    }

    public void setD_uid(String d_uid) {
        this.d_uid = d_uid;
    }

    public void setDnumber(String dnumber) {
        this.dnumber = dnumber;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    /**
     * Overwrites the default; passing null makes getFaceimg return null rather than an empty
     * string.
     */
    public void setFaceimg(String faceimg) {
        this.faceimg = faceimg;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setIs_kaipiao(String is_kaipiao) {
        this.is_kaipiao = is_kaipiao;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public void setLogistics_url(String logistics_url) {
        this.logistics_url = logistics_url;
    }

    public void setM_addtime(String m_addtime) {
        this.m_addtime = m_addtime;
    }

    public void setM_consultation(String m_consultation) {
        this.m_consultation = m_consultation;
    }

    public void setM_ctx(String m_ctx) {
        this.m_ctx = m_ctx;
    }

    public void setM_data(String m_data) {
        this.m_data = m_data;
    }

    public void setM_note(String m_note) {
        this.m_note = m_note;
    }

    public void setM_num(String m_num) {
        this.m_num = m_num;
    }

    public void setM_pic(String m_pic) {
        this.m_pic = m_pic;
    }

    public void setM_price(String m_price) {
        this.m_price = m_price;
    }

    public void setM_take(String m_take) {
        this.m_take = m_take;
    }

    public void setM_type(String m_type) {
        this.m_type = m_type;
    }

    public void setMaterials_price(String materials_price) {
        this.materials_price = materials_price;
    }

    /**
     * Stores the string as given without checking that it is well-formed.
     */
    public void setMcruded_json(String mcruded_json) {
        this.mcruded_json = mcruded_json;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOprice(String oprice) {
        this.oprice = oprice;
    }

    public void setOtype(String otype) {
        this.otype = otype;
    }

    public void setP_uid(String p_uid) {
        this.p_uid = p_uid;
    }

    public void setPat_id(String pat_id) {
        this.pat_id = pat_id;
    }

    /**
     * Does not touch patient_age_year or patient_age_month, so a caller changing the age must set
     * those too if it relies on them.
     */
    public void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }

    public void setPatient_age_month(String patient_age_month) {
        this.patient_age_month = patient_age_month;
    }

    public void setPatient_age_year(String patient_age_year) {
        this.patient_age_year = patient_age_year;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public void setPatient_sex(String patient_sex) {
        this.patient_sex = patient_sex;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPaynum(String paynum) {
        this.paynum = paynum;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setPayuid(String payuid) {
        this.payuid = payuid;
    }

    public void setPre_id(String pre_id) {
        this.pre_id = pre_id;
    }

    public void setPreis_show(String preis_show) {
        this.preis_show = preis_show;
    }

    public void setProduction_price(String production_price) {
        this.production_price = production_price;
    }

    public void setSpecial_number(String special_number) {
        this.special_number = special_number;
    }

    /**
     * Leaves statuName as it was, so after a status change the name may describe the old status
     * until setStatuName is also called.
     */
    public void setStatu(String statu) {
        this.statu = statu;
    }

    public void setStatuName(String statuName) {
        this.statuName = statuName;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUtel(String utel) {
        this.utel = utel;
    }

    /**
     * Leaves every field null except faceimg, which keeps its empty-string initializer; the
     * setters then fill only the fields a given caller needs.
     */
    public BasisItemModel() {
    }
}
