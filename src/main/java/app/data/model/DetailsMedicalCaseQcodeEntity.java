/*
 * Holds one URL string, reachable both as a public field and through its getter and setter.
 */
package app.data.model;

public class DetailsMedicalCaseQcodeEntity {

    public String qrUrl;

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }
}
