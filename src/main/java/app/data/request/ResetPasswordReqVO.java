package app.data.request;

/**
 * Forgotten-password reset by SMS code (updatePassBycode). tel, pass and idCode are the names
 * RegistReqVO uses for the same values; pass is sent as given.
 */
public class ResetPasswordReqVO {

    private String tel;
    private String pass;
    private String idCode;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }
}
