/*
 * Wraps a PatientInfoEntity with four standalone Strings; the fields are public yet also have
 * getters and setters, which read and write the same fields with no extra effect.
 */
package app.data.model;

import java.io.Serializable;

public class PatientInformationEntity implements Serializable {
	/**
	 * Serializing this object also writes the referenced PatientInfoEntity, and the patient_
	 * strings are never synced with its pname, psex, page_y or page_m.
	 */
	public PatientInfoEntity patInfo;
	public String patient_age_month;
	public String patient_age_year;
	public String patient_name;
	public String patient_sex;

	public PatientInfoEntity getPatInfo() {
		return patInfo;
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

	public void setPatInfo(PatientInfoEntity patInfo) {
		this.patInfo = patInfo;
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
}
