/*
 * Holds idCode, invite, pass and tel strings plus an int type, which the accessors store and
 * return as given.
 */
package app.data.request;

public class RegistReqVO {
    private String idCode;
    private String invite;
    private String pass;
    private String tel;
    /**
     * type reads 0 when unset, so an unset value cannot be told apart from an explicit 0.
     */
    private int type;

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
