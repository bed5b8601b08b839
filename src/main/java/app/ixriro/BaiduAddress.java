/*
 * Plain data holder for an address result. It holds each level from province down to town as a
 * name and a code, plus detail, coordinates, contact person, phone number, source text and a log
 * id. Every field is a String, including lat and lng, so callers parse numbers themselves. Nothing
 * is validated, trimmed or defaulted. The snake_case field names match by name for a reflective
 * JSON mapper such as Gson, which can fill them without annotations.
 */
package app.ixriro;

public class BaiduAddress {
    private String city;
    private String city_code;
    private String county;
    private String county_code;
    private String detail;
    /**
     * Coordinates are kept as text, with no range or format check, so lat "31.2" and an empty
     * string are both stored as given.
     */
    private String lat;
    private String lng;
    private String log_id;
    private String person;
    private String phonenum;
    private String province;
    private String province_code;
    private String text;
    private String town;
    private String town_code;

    /**
     * The no-arg constructor leaves every field null, so each getter returns null until its setter
     * runs or a mapper fills it.
     */
    public BaiduAddress() {
    }

    /**
     * The getters return the stored reference directly, with no copy and no fallback.
     */
    public String getCity() {
        return this.city;
    }

    public String getCity_code() {
        return this.city_code;
    }

    public String getCounty() {
        return this.county;
    }

    public String getCounty_code() {
        return this.county_code;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getLat() {
        return this.lat;
    }

    public String getLng() {
        return this.lng;
    }

    public String getLog_id() {
        return this.log_id;
    }

    public String getPerson() {
        return this.person;
    }

    public String getPhonenum() {
        return this.phonenum;
    }

    public String getProvince() {
        return this.province;
    }

    public String getProvince_code() {
        return this.province_code;
    }

    public String getText() {
        return this.text;
    }

    public String getTown() {
        return this.town;
    }

    public String getTown_code() {
        return this.town_code;
    }

    /**
     * The setters assign without checks. Passing null clears a field, and calling one twice keeps
     * only the last value.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setTown_code(String town_code) {
        this.town_code = town_code;
    }
}
