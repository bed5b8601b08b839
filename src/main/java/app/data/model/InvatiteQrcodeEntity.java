/*
 * Holds one qrUrl string, readable through the public field or its getter alike.
 */
package app.data.model;

public class InvatiteQrcodeEntity {


    /**
     * qrUrl : 二维码的地址
     */

    public String qrUrl;

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }
}
