/*
 * Holds one billed record: identifiers, texts and several prices as Strings, three fields typed as
 * plain Object, and a primitive boolean isShow. Accessors store and return values unchanged and
 * nothing is computed, so any total across the price fields is left to the caller. isShow() and
 * setShow() follow the JavaBean pattern for a boolean property named show, not isShow, which
 * matters to any code that looks properties up by name.
 */
package app.data.model;

public class InvoiceEntity {

    private String oid;
    private String mid;
    private String utel;
    private String symptom;
    /**
     * Typed Object, so it can hold a String, a Number or null alike; callers must test with
     * instanceof before casting, or a wrong cast throws ClassCastException.
     */
    private Object numbers;
    private String d_uid;
    private String hzName;
    private String special_number;
    /**
     * oprice is not derived from consultation_price, production_price and materials_price. To add
     * prices, parse them as BigDecimal: "0.1" plus "0.2" gives exactly 0.3, whereas double
     * arithmetic gives 0.30000000000000004.
     */
    private String oprice;
    /**
     * otime is kept as text exactly as set; no parsing or formatting happens here.
     */
    private String otime;
    private String otype;
    private String yaostate;
    private String is_kaipiao;
    private String paytype;
    private Object payuid;
    private String paynum;
    private Object dnumber;
    private String consultation_price;
    private String production_price;
    private String materials_price;
    private String express;
    /**
     * Primitive boolean, so it is false until setShow(true) is called and, unlike the other
     * fields, can never be null.
     */
    private boolean isShow ;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getUtel() {
        return utel;
    }

    public void setUtel(String utel) {
        this.utel = utel;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public Object getNumbers() {
        return numbers;
    }

    public void setNumbers(Object numbers) {
        this.numbers = numbers;
    }

    public String getD_uid() {
        return d_uid;
    }

    public void setD_uid(String d_uid) {
        this.d_uid = d_uid;
    }

    public String getHzName() {
        return hzName;
    }

    public void setHzName(String hzName) {
        this.hzName = hzName;
    }

    public String getSpecial_number() {
        return special_number;
    }

    public void setSpecial_number(String special_number) {
        this.special_number = special_number;
    }

    public String getOprice() {
        return oprice;
    }

    public void setOprice(String oprice) {
        this.oprice = oprice;
    }

    public String getOtime() {
        return otime;
    }

    public void setOtime(String otime) {
        this.otime = otime;
    }

    public String getOtype() {
        return otype;
    }

    public void setOtype(String otype) {
        this.otype = otype;
    }

    public String getYaostate() {
        return yaostate;
    }

    public void setYaostate(String yaostate) {
        this.yaostate = yaostate;
    }

    public String getIs_kaipiao() {
        return is_kaipiao;
    }

    public void setIs_kaipiao(String is_kaipiao) {
        this.is_kaipiao = is_kaipiao;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public Object getPayuid() {
        return payuid;
    }

    public void setPayuid(Object payuid) {
        this.payuid = payuid;
    }

    public String getPaynum() {
        return paynum;
    }

    public void setPaynum(String paynum) {
        this.paynum = paynum;
    }

    public Object getDnumber() {
        return dnumber;
    }

    public void setDnumber(Object dnumber) {
        this.dnumber = dnumber;
    }

    public String getConsultation_price() {
        return consultation_price;
    }

    public void setConsultation_price(String consultation_price) {
        this.consultation_price = consultation_price;
    }

    public String getProduction_price() {
        return production_price;
    }

    public void setProduction_price(String production_price) {
        this.production_price = production_price;
    }

    public String getMaterials_price() {
        return materials_price;
    }

    public void setMaterials_price(String materials_price) {
        this.materials_price = materials_price;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }
}
