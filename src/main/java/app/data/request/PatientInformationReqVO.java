/*
 * Public-field holder with no accessors. It implements Serializable, so instances can go through
 * Java serialization, and its int fields m_num, m_cost and mid default to 0.
 */
package app.data.request;

import java.io.Serializable;

public class PatientInformationReqVO implements Serializable {
    public String patient_name;
    public String patient_sex;
    public String patient_age_year;
    public String patient_age_month;
    public String m_ctx;
    public String m_note;
    public String preis_show;
    public String m_take;
    public String m_pic;
    public int m_num;
    public int m_cost;
    public String m_data;
    public String pre_id;
    public String p_uid;
    public String pat_id;
    public int mid;
}
