/*
 * Holds consultation and doctor_increase_ratio as strings, stored and returned unchanged.
 */
package app.data.request;

public class ServiceSettingReqVO {
    private String consultation;
    /**
     * The ratio is text, not a number, so any parsing or range checks happen outside this class.
     */
    private String doctor_increase_ratio;

    public String getConsultation() {
        return consultation;
    }

    public void setConsultation(String consultation) {
        this.consultation = consultation;
    }

    public String getDoctor_increase_ratio() {
        return doctor_increase_ratio;
    }

    public void setDoctor_increase_ratio(String doctor_increase_ratio) {
        this.doctor_increase_ratio = doctor_increase_ratio;
    }
}
