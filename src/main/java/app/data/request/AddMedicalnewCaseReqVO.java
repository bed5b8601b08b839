/*
 * Request object with twenty-two string fields and no int fields. Compared with
 * AddMedicalCaseReqVO, it drops express, express_type and freight_user and adds oor_id. Every
 * accessor passes its value through unchanged, and every field is null until it is set.
 */
package app.data.request;

public class AddMedicalnewCaseReqVO {

    private String d_id;
    /**
     * A string here, with no mapping to the int express_type that AddMedicalCaseReqVO carries.
     */
    private String dispatching_type;
    /**
     * Text, so no numeric check or rounding is done.
     */
    private String m_cost;
    private String m_ctx;
    private String m_data;
    private String m_note;
    private String m_num;
    private String m_pic;
    private String m_take;
    private String mid;
    private String new_m_note;
    private String o_id;
    /**
     * The only field not found in AddMedicalCaseReqVO; it is separate from o_id, so setting one
     * leaves the other unchanged.
     */
    private String oor_id;
    private String p_uid;
    private String pat_id;
    /**
     * The month and year strings are independent, with no carry from months into years.
     */
    private String patient_age_month;
    private String patient_age_year;
    private String patient_name;
    private String patient_sex;
    private String pre_id;
    /**
     * This and priceinfo_isshow take any string, null included.
     */
    private String preis_show;
    private String priceinfo_isshow;

    public String getD_id() {
        return d_id;
    }

    public String getDispatching_type() {
        return dispatching_type;
    }

    public String getM_cost() {
        return m_cost;
    }

    public String getM_ctx() {
        return m_ctx;
    }

    public String getM_data() {
        return m_data;
    }

    public String getM_note() {
        return m_note;
    }

    public String getM_num() {
        return m_num;
    }

    public String getM_pic() {
        return m_pic;
    }

    public String getM_take() {
        return m_take;
    }

    public String getMid() {
        return mid;
    }

    public String getNew_m_note() {
        return new_m_note;
    }

    public String getO_id() {
        return o_id;
    }

    /**
     * Returns null if setOor_id was never called.
     */
    public String getOor_id() {
        return oor_id;
    }

    public String getP_uid() {
        return p_uid;
    }

    public String getPat_id() {
        return pat_id;
    }

    public String getPatient_age_month() {
        return patient_age_month;
    }

    public String getPatient_age_year() {
        return patient_age_year;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getPatient_sex() {
        return patient_sex;
    }

    public String getPre_id() {
        return pre_id;
    }

    public String getPreis_show() {
        return preis_show;
    }

    public String getPriceinfo_isshow() {
        return priceinfo_isshow;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public void setDispatching_type(String dispatching_type) {
        this.dispatching_type = dispatching_type;
    }

    public void setM_cost(String m_cost) {
        this.m_cost = m_cost;
    }

    public void setM_ctx(String m_ctx) {
        this.m_ctx = m_ctx;
    }

    public void setM_data(String m_data) {
        this.m_data = m_data;
    }

    public void setM_note(String m_note) {
        this.m_note = m_note;
    }

    public void setM_num(String m_num) {
        this.m_num = m_num;
    }

    public void setM_pic(String m_pic) {
        this.m_pic = m_pic;
    }

    public void setM_take(String m_take) {
        this.m_take = m_take;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setNew_m_note(String new_m_note) {
        this.new_m_note = new_m_note;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    /**
     * Overwrites the field without checks; passing null clears it.
     */
    public void setOor_id(String oor_id) {
        this.oor_id = oor_id;
    }

    public void setP_uid(String p_uid) {
        this.p_uid = p_uid;
    }

    public void setPat_id(String pat_id) {
        this.pat_id = pat_id;
    }

    public void setPatient_age_month(String patient_age_month) {
        this.patient_age_month = patient_age_month;
    }

    public void setPatient_age_year(String patient_age_year) {
        this.patient_age_year = patient_age_year;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public void setPatient_sex(String patient_sex) {
        this.patient_sex = patient_sex;
    }

    public void setPre_id(String pre_id) {
        this.pre_id = pre_id;
    }

    public void setPreis_show(String preis_show) {
        this.preis_show = preis_show;
    }

    public void setPriceinfo_isshow(String priceinfo_isshow) {
        this.priceinfo_isshow = priceinfo_isshow;
    }
}
