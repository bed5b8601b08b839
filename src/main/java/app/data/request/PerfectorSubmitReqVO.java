/*
 * Flat request holder with eighteen String fields covering address codes, several image fields,
 * names, licence data, a phone number, office hours and a subject. Every field is private, with a
 * matching getter and setter that store and return the value unchanged, so any checking happens
 * outside this class. Names keep their underscores, which bean tools map to property names such as
 * o_id and code_p.
 */
package app.data.request;

public class PerfectorSubmitReqVO {
    /**
     * address is free text next to code_a, code_c and code_p, in the same shape as
     * PatientAddressReqVO. No field checks the others.
     */
    private String address;
    /**
     * The image fields (annual_surrey_img, copy_img, o_img, reserved_copy_img) are plain strings.
     * This class never reads or checks their content, and each reads null until set.
     */
    private String annual_surrey_img;
    private String brief_introduction;
    private String code_a;
    private String code_c;
    private String code_p;
    private String copy_img;
    private String corporation_name;
    /**
     * license_name and license_registration_mark are separate strings, and nothing here requires
     * one when the other is set.
     */
    private String license_name;
    private String license_registration_mark;
    /**
     * The same o_id field name appears in PerfectorgtionReqVO, PerferScheduleReqVO and
     * SeatDetailsReqVO, where it is likewise a String.
     */
    private String o_id;
    private String o_img;
    private String o_name;
    /**
     * o_tel is stored as text, so its format is whatever the caller supplies.
     */
    private String o_tel;
    /**
     * office_hours and office_hours_remark are two independent strings. No format is enforced, and
     * nothing ties the remark to the hours.
     */
    private String office_hours;
    private String office_hours_remark;
    private String reserved_copy_img;
    /**
     * subject is the last of the eighteen fields, and like the rest it defaults to null.
     */
    private String subject;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAnnual_surrey_img() {
        return annual_surrey_img;
    }

    public void setAnnual_surrey_img(String annual_surrey_img) {
        this.annual_surrey_img = annual_surrey_img;
    }

    public String getBrief_introduction() {
        return brief_introduction;
    }

    public void setBrief_introduction(String brief_introduction) {
        this.brief_introduction = brief_introduction;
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

    public String getCopy_img() {
        return copy_img;
    }

    public void setCopy_img(String copy_img) {
        this.copy_img = copy_img;
    }

    public String getCorporation_name() {
        return corporation_name;
    }

    public void setCorporation_name(String corporation_name) {
        this.corporation_name = corporation_name;
    }

    public String getLicense_name() {
        return license_name;
    }

    public void setLicense_name(String license_name) {
        this.license_name = license_name;
    }

    public String getLicense_registration_mark() {
        return license_registration_mark;
    }

    public void setLicense_registration_mark(String license_registration_mark) {
        this.license_registration_mark = license_registration_mark;
    }

    public String getO_id() {
        return o_id;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public String getO_img() {
        return o_img;
    }

    public void setO_img(String o_img) {
        this.o_img = o_img;
    }

    public String getO_name() {
        return o_name;
    }

    public void setO_name(String o_name) {
        this.o_name = o_name;
    }

    public String getO_tel() {
        return o_tel;
    }

    public void setO_tel(String o_tel) {
        this.o_tel = o_tel;
    }

    public String getOffice_hours() {
        return office_hours;
    }

    public void setOffice_hours(String office_hours) {
        this.office_hours = office_hours;
    }

    public String getOffice_hours_remark() {
        return office_hours_remark;
    }

    public void setOffice_hours_remark(String office_hours_remark) {
        this.office_hours_remark = office_hours_remark;
    }

    public String getReserved_copy_img() {
        return reserved_copy_img;
    }

    public void setReserved_copy_img(String reserved_copy_img) {
        this.reserved_copy_img = reserved_copy_img;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
