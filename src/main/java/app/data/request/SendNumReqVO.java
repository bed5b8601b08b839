/*
 * Single-field request carrying a secretPar string, which its accessors store and return without
 * change.
 */
package app.data.request;

public class SendNumReqVO {
    private String secretPar;

    public String getSecretPar() {
        return secretPar;
    }

    public void setSecretPar(String secretPar) {
        this.secretPar = secretPar;
    }
}
