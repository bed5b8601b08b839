/*
 * Describes a pharmacy-style record: contact, location, status and price settings, a list of
 * out-of-stock items, and two name fields joined by a fallback in getName. Apart from that
 * fallback, every accessor returns or stores the field as given. The two int fields default to 0
 * and the rest default to null. It is Serializable, and all its fields (strings, a String array
 * and ints) can be serialized.
 */
package app.data.model;

import java.io.Serializable;

public class DrugstoEntity implements Serializable{


    /**
     tel	string	电话号码
     address	string	详细地址
     statu	string	状态
     isdel	string	删除状态
     ctx	string	个人简介帮助说明文档
     update_time	string	修改时间
     */


    private String tel;
    private String address;
    private String statu;
    private String isdel;
    private String ctx;
    private String update_time;
    private String brandid_str;
    private String remarks;
    private String tcid_str;
    /**
     * The area, city and province codes are separate strings, and nothing keeps them consistent
     * when only one is changed.
     */
    private String code_a;
    private String py_id;
    private String py_name;
    private String code_c;
    private String code_p;
    private String introduce;
    private String create_time;
    /**
     * isdefault is a primitive int, so an instance whose value was never set reads 0 and cannot be
     * told apart from one explicitly set to 0.
     */
    private int isdefault;
    /**
     * The unit price is text, so it must be parsed before any calculation, and null must be
     * handled.
     */
    private String cfUnitPrice;
    private String name;
    private String typeno_str;
    /**
     * The array is stored and returned by reference. A caller that edits the array it passed in,
     * or the one it got back, changes this record's list directly.
     */
    private String[] lackArr; // 缺药列表
    /**
     * As an int it defaults to 0, so an instance whose flag was never set shows prices.
     */
    private int isHidePrice; // 是否隐藏 价格 0 不隐藏   1隐藏

    public String[] getLackArr() {
        return lackArr;
    }

    public void setLackArr(String[] lackArr) {
        this.lackArr = lackArr;
    }

    public int getIsHidePrice() {
        return isHidePrice;
    }

    public void setIsHidePrice(int isHidePrice) {
        this.isHidePrice = isHidePrice;
    }

    public String getTypeno_str() {
        return typeno_str;
    }

    public void setTypeno_str(String typeno_str) {
        this.typeno_str = typeno_str;
    }

    // Falls back to py_name when name is not set
    public String getName() {
        // Only null triggers the fallback. An empty name is returned as "" even when py_name is
        // set, so with name "" and py_name "A" the result is "".
        if(name != null ) return name;
        if(py_name != null) return py_name;
        // Reached only when both name and py_name are null, giving null to the caller.
        return null;
    }

    /**
     * Calling setName(null) turns the py_name fallback back on for later getName calls.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getCfUnitPrice() {
        return cfUnitPrice;
    }

    public void setCfUnitPrice(String cfUnitPrice) {
        this.cfUnitPrice = cfUnitPrice;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCode_a() {
        return code_a;
    }

    public void setCode_a(String code_a) {
        this.code_a = code_a;
    }

    public String getCode_c() {
        return code_c;
    }

    public void setCode_c(String code_c) {
        this.code_c = code_c;
    }

    public String getCode_p() {
        return code_p;
    }

    public void setCode_p(String code_p) {
        this.code_p = code_p;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public String getIsdel() {
        return isdel;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getCtx() {
        return ctx;
    }

    public void setCtx(String ctx) {
        this.ctx = ctx;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getBrandid_str() {
        return brandid_str;
    }

    public void setBrandid_str(String brandid_str) {
        this.brandid_str = brandid_str;
    }

    public String getTcid_str() {
        return tcid_str;
    }

    public void setTcid_str(String tcid_str) {
        this.tcid_str = tcid_str;
    }

    public String getPy_id() {
        return py_id;
    }

    public void setPy_id(String py_id) {
        this.py_id = py_id;
    }

    public String getPy_name() {
        return py_name;
    }

    public void setPy_name(String py_name) {
        this.py_name = py_name;
    }
}
