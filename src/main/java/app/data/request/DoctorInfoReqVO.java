/*
 * Holds twelve Strings for a request: three code fields, a faceimg value, a name and several
 * u-prefixed fields. Every value, including uage, is kept as text and returned exactly as set, or
 * as null when unset.
 */
package app.data.request;

public class DoctorInfoReqVO {

    /**
     * code_a, code_c and code_p are three separate Strings, and nothing here keeps them consistent
     * with each other or with uaddress.
     */
    private String code_a;
    private String code_c;
    private String code_p;
    private String faceimg;
    private String name;
    private String uaddress;
    /**
     * uage is a String, so any numeric use needs parsing by the caller, which must handle null or
     * non-numeric text.
     */
    private String uage;
    private String ucountry;
    private String uctx;
    private String ugoodatid;
    private String ulevel;
    /**
     * usex is stored as free text, and no set of allowed values is enforced.
     */
    private String usex;

    public String getCode_a() {
        return code_a;
    }

    public String getCode_c() {
        return code_c;
    }

    public String getCode_p() {
        return code_p;
    }

    public String getFaceimg() {
        return faceimg;
    }

    public String getName() {
        return name;
    }

    public String getUaddress() {
        return uaddress;
    }

    public String getUage() {
        return uage;
    }

    public String getUcountry() {
        return ucountry;
    }

    public String getUctx() {
        return uctx;
    }

    public String getUgoodatid() {
        return ugoodatid;
    }

    public String getUlevel() {
        return ulevel;
    }

    public String getUsex() {
        return usex;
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

    public void setFaceimg(String faceimg) {
        this.faceimg = faceimg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUaddress(String uaddress) {
        this.uaddress = uaddress;
    }

    public void setUage(String uage) {
        this.uage = uage;
    }

    public void setUcountry(String ucountry) {
        this.ucountry = ucountry;
    }

    public void setUctx(String uctx) {
        this.uctx = uctx;
    }

    public void setUgoodatid(String ugoodatid) {
        this.ugoodatid = ugoodatid;
    }

    public void setUlevel(String ulevel) {
        this.ulevel = ulevel;
    }

    public void setUsex(String usex) {
        this.usex = usex;
    }
}
