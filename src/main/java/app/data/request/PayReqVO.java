/*
 * Request holder with secretPayInfo and type strings. Both are stored and returned exactly as
 * given, and this class does no processing on them.
 */
package app.data.request;

public class PayReqVO {

    private String secretPayInfo;
    private String type;

    public String getSecretPayInfo() {
        return secretPayInfo;
    }

    public void setSecretPayInfo(String secretPayInfo) {
        this.secretPayInfo = secretPayInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
