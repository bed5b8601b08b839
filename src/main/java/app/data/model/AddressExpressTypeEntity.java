/*
 * Plain holder pairing an express text with an int express_type; express is null and express_type
 * is 0 until set, and the setters check nothing.
 */
package app.data.model;

/**
 * 功能描述：物流方式PoJo
 */
public class AddressExpressTypeEntity {
    private String express;
    private int express_type;

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public int getExpress_type() {
        return express_type;
    }

    public void setExpress_type(int express_type) {
        this.express_type = express_type;
    }
}
