/*
 * Single-field request holding a secretUser string, which its accessors store and return
 * unchanged.
 */
package app.data.request;

public class LoginReqVO {
    private String secretUser;

    public String getSecretUser() {
        return secretUser;
    }

    public void setSecretUser(String secretUser) {
        this.secretUser = secretUser;
    }
}
