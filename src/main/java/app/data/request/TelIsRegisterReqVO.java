/*
 * Holds one tel string. Its accessors are named getEtTel and setEtTel, so bean tools see a
 * property named etTel.
 */
package app.data.request;

public class TelIsRegisterReqVO {

    private String tel;

    public String getEtTel() {
        return tel;
    }

    public void setEtTel(String tel) {
        this.tel = tel;
    }
}
