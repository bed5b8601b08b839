/*
 * Holds an address with three code fields, a phone string and a name. Every field is a String,
 * null until set, with no format checks.
 */
package app.data.request;

public class PatientAddressReqVO {
    private String address;
    /**
     * code_a, code_c and code_p are independent strings. Nothing here checks that they fit
     * together or match the address text.
     */
    private String code_a;
    private String code_c;
    private String code_p;
    /**
     * p_tel is kept as text, so whatever characters the caller sets are kept as given.
     */
    private String p_tel;
    private String pname;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getP_tel() {
        return p_tel;
    }

    public void setP_tel(String p_tel) {
        this.p_tel = p_tel;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }
}
