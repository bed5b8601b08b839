/*
 * Holds four Strings, two doctor_certificate fields and two identity_card fields. Each is stored
 * and returned unchanged, with no check for null or format.
 */
package app.data.request;

public class DoctorInfoNextReqVO {

    /**
     * The field and accessor names use the spelling "frist", so renaming these fields changes the
     * getter and setter names that callers depend on.
     */
    private String doctor_certificate_frist;
    private String doctor_certificate_two;
    private String identity_card_frist;
    private String identity_card_two;

    public String getDoctor_certificate_frist() {
        return doctor_certificate_frist;
    }

    public String getDoctor_certificate_two() {
        return doctor_certificate_two;
    }

    public String getIdentity_card_frist() {
        return identity_card_frist;
    }

    public String getIdentity_card_two() {
        return identity_card_two;
    }

    public void setDoctor_certificate_frist(String doctor_certificate_frist) {
        this.doctor_certificate_frist = doctor_certificate_frist;
    }

    public void setDoctor_certificate_two(String doctor_certificate_two) {
        this.doctor_certificate_two = doctor_certificate_two;
    }

    public void setIdentity_card_frist(String identity_card_frist) {
        this.identity_card_frist = identity_card_frist;
    }

    public void setIdentity_card_two(String identity_card_two) {
        this.identity_card_two = identity_card_two;
    }
}
