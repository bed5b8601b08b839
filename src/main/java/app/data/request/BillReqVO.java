/*
 * Holds fourteen string fields, three code fields and eleven invoice fields, each passed through
 * by a plain getter and setter. Every field is null until set, and no field is parsed, trimmed or
 * cross-checked against another.
 */
package app.data.request;

public class BillReqVO {

    /**
     * These share names with the code fields of CityEntity and ProvinceEntity but are plain
     * strings here, with no check that they match any entry.
     */
    private String code_a;
    private String code_c;
    private String code_p;
    private String invoice_email;
    private String invoice_ic;
    /**
     * Text, never parsed into a number.
     */
    private String invoice_money;
    /**
     * A single string; nothing here splits it or checks its format.
     */
    private String invoice_oIdStr;
    /**
     * The two address lines are independent, and either one may be null.
     */
    private String invoice_takeaddress1;
    private String invoice_takeaddress2;
    private String invoice_takename;
    private String invoice_taketel;
    private String invoice_title;
    /**
     * Set separately from invoice_title, so the two can disagree.
     */
    private String invoice_titletype;
    /**
     * Any string is accepted.
     */
    private String invoice_type;

    public String getCode_a() {
        return code_a;
    }

    public String getCode_c() {
        return code_c;
    }

    public String getCode_p() {
        return code_p;
    }

    public String getInvoice_email() {
        return invoice_email;
    }

    public String getInvoice_ic() {
        return invoice_ic;
    }

    public String getInvoice_money() {
        return invoice_money;
    }

    public String getInvoice_oIdStr() {
        return invoice_oIdStr;
    }

    public String getInvoice_takeaddress1() {
        return invoice_takeaddress1;
    }

    public String getInvoice_takeaddress2() {
        return invoice_takeaddress2;
    }

    public String getInvoice_takename() {
        return invoice_takename;
    }

    public String getInvoice_taketel() {
        return invoice_taketel;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public String getInvoice_titletype() {
        return invoice_titletype;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setCode_a(String code_a) {
        this.code_a = code_a;
    }

    public void setCode_c(String code_c) {
        this.code_c = code_c;
    }

    public void setCode_p(String code_p) {
        this.code_p = code_p;
    }

    public void setInvoice_email(String invoice_email) {
        this.invoice_email = invoice_email;
    }

    public void setInvoice_ic(String invoice_ic) {
        this.invoice_ic = invoice_ic;
    }

    public void setInvoice_money(String invoice_money) {
        this.invoice_money = invoice_money;
    }

    public void setInvoice_oIdStr(String invoice_oIdStr) {
        this.invoice_oIdStr = invoice_oIdStr;
    }

    public void setInvoice_takeaddress1(String invoice_takeaddress1) {
        this.invoice_takeaddress1 = invoice_takeaddress1;
    }

    public void setInvoice_takeaddress2(String invoice_takeaddress2) {
        this.invoice_takeaddress2 = invoice_takeaddress2;
    }

    public void setInvoice_takename(String invoice_takename) {
        this.invoice_takename = invoice_takename;
    }

    public void setInvoice_taketel(String invoice_taketel) {
        this.invoice_taketel = invoice_taketel;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public void setInvoice_titletype(String invoice_titletype) {
        this.invoice_titletype = invoice_titletype;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }
}
