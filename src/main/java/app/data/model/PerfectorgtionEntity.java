/*
 * Holds a serializable record made only of String fields, covering names, codes, image references,
 * license text, office hours, status markers and times. Each accessor only stores or returns its
 * value. No field is parsed, checked or derived from another, and an unset field reads as null.
 */
package app.data.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping any field changes it, and copies serialized before the change then fail to
 * deserialize.
 */
public class PerfectorgtionEntity implements Serializable {
	private String address;
	private String annual_surrey_img;
	/**
	 * aut_time, create_time and update_time are plain Strings; nothing here parses them or keeps
	 * them in order, and update_time is not refreshed when another setter runs.
	 */
	private String aut_time;
	private String brief_introduction;
	/**
	 * code_a, code_c and code_p are independent Strings, and nothing checks that they fit together
	 * or match address.
	 */
	private String code_a;
	private String code_c;
	private String code_p;
	private String copy_img;
	private String corporation_name;
	private String create_time;
	/**
	 * inviteStatu and statu are two separate status Strings with no set of values defined here;
	 * setting one never updates the other, and either reads null until it is set.
	 */
	private String inviteStatu;
	private String license_name;
	private String license_registration_mark;
	private String o_id;
	private String o_img;
	private String o_name;
	private String o_tel;
	/**
	 * office_hours and office_hours_remark are free text, and no time format is enforced on
	 * either.
	 */
	private String office_hours;
	private String office_hours_remark;
	private String reserved_copy_img;
	private String statu;
	private String subject;
	private String technicalOffices;
	private String ucountry;
	private String update_time;

	public String getAddress() {
		return address;
	}

	public String getAnnual_surrey_img() {
		return annual_surrey_img;
	}

	public String getAut_time() {
		return aut_time;
	}

	public String getBrief_introduction() {
		return brief_introduction;
	}

	public String getCode_a() {
		return code_a;
	}

	public String getCode_c() {
		return code_c;
	}

	public String getCode_p() {
		return code_p;
	}

	public String getCopy_img() {
		return copy_img;
	}

	public String getCorporation_name() {
		return corporation_name;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getInviteStatu() {
		return inviteStatu;
	}

	public String getLicense_name() {
		return license_name;
	}

	public String getLicense_registration_mark() {
		return license_registration_mark;
	}

	public String getO_id() {
		return o_id;
	}

	public String getO_img() {
		return o_img;
	}

	public String getO_name() {
		return o_name;
	}

	public String getO_tel() {
		return o_tel;
	}

	public String getOffice_hours() {
		return office_hours;
	}

	public String getOffice_hours_remark() {
		return office_hours_remark;
	}

	public String getReserved_copy_img() {
		return reserved_copy_img;
	}

	public String getStatu() {
		return statu;
	}

	public String getSubject() {
		return subject;
	}

	public String getTechnicalOffices() {
		return technicalOffices;
	}

	public String getUcountry() {
		return ucountry;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAnnual_surrey_img(String annual_surrey_img) {
		this.annual_surrey_img = annual_surrey_img;
	}

	public void setAut_time(String aut_time) {
		this.aut_time = aut_time;
	}

	public void setBrief_introduction(String brief_introduction) {
		this.brief_introduction = brief_introduction;
	}

	public void setCode_a(String code_a) {
		this.code_a = code_a;
	}

	public void setCode_c(String code_c) {
		this.code_c = code_c;
	}

	public void setCode_p(String code_p) {
		this.code_p = code_p;
	}

	public void setCopy_img(String copy_img) {
		this.copy_img = copy_img;
	}

	public void setCorporation_name(String corporation_name) {
		this.corporation_name = corporation_name;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setInviteStatu(String inviteStatu) {
		this.inviteStatu = inviteStatu;
	}

	public void setLicense_name(String license_name) {
		this.license_name = license_name;
	}

	public void setLicense_registration_mark(String license_registration_mark) {
		this.license_registration_mark = license_registration_mark;
	}

	public void setO_id(String o_id) {
		this.o_id = o_id;
	}

	public void setO_img(String o_img) {
		this.o_img = o_img;
	}

	public void setO_name(String o_name) {
		this.o_name = o_name;
	}

	public void setO_tel(String o_tel) {
		this.o_tel = o_tel;
	}

	public void setOffice_hours(String office_hours) {
		this.office_hours = office_hours;
	}

	public void setOffice_hours_remark(String office_hours_remark) {
		this.office_hours_remark = office_hours_remark;
	}

	public void setReserved_copy_img(String reserved_copy_img) {
		this.reserved_copy_img = reserved_copy_img;
	}

	public void setStatu(String statu) {
		this.statu = statu;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTechnicalOffices(String technicalOffices) {
		this.technicalOffices = technicalOffices;
	}

	public void setUcountry(String ucountry) {
		this.ucountry = ucountry;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
}
