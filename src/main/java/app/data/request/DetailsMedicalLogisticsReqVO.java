/*
 * Holds four Strings, express, express_type, no and py_id, with no validation and null for any
 * unset field.
 */
package app.data.request;

public class DetailsMedicalLogisticsReqVO {

    private String express;
    /**
     * express_type is a String here, but CreateMorePrescriptionReqVO stores its express_type as an
     * int, so values moved between the two need conversion.
     */
    private String express_type;
    private String no;
    private String py_id;

    public String getExpress() {
        return express;
    }

    public String getExpress_type() {
        return express_type;
    }

    public String getNo() {
        return no;
    }

    public String getPy_id() {
        return py_id;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setExpress_type(String express_type) {
        this.express_type = express_type;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPy_id(String py_id) {
        this.py_id = py_id;
    }
}
