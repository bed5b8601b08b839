package app.data.request;

/**
 * Password change sent to newUpdateUserById. Both passwords go out as typed; this class does no
 * hashing and no comparison.
 */
public class ModifyPwdReqVO {

    private String tel;
    private String oldPass;
    private String pass;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getOldPass() {
        return oldPass;
    }

    public void setOldPass(String oldPass) {
        this.oldPass = oldPass;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
