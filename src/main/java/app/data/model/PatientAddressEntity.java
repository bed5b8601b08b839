/*
 * Holds one address record as String fields plus one int flag, and is serializable as a whole. The
 * accessors store and return values unchanged, with no check that the code fields, procityarea and
 * address agree with one another or that tel is well formed.
 */
package app.data.model;

import java.io.Serializable;

/**
 * There is no declared serialVersionUID, so the runtime computes one from the class shape; any
 * field change alters it and makes older serialized copies fail to load.
 */
public class PatientAddressEntity implements Serializable {
	private String address;
	private String code_a;
	private String code_c;
	private String code_p;
	private String create_time;
	/**
	 * This flag is an int rather than a boolean, so any integer fits, and an object whose setter
	 * was never called reports 0.
	 */
	private int isdefault;
	private String name;
	private String procityarea;
	private String sab_id;
	private String tel;
	private String uid;
	private String update_time;

	public String getAddress() {
		return address;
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

	public String getCreate_time() {
		return create_time;
	}

	public int getIsdefault() {
		return isdefault;
	}

	public String getName() {
		return name;
	}

	public String getProcityarea() {
		return procityarea;
	}

	public String getSab_id() {
		return sab_id;
	}

	public String getTel() {
		return tel;
	}

	public String getUid() {
		return uid;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setIsdefault(int isdefault) {
		this.isdefault = isdefault;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProcityarea(String procityarea) {
		this.procityarea = procityarea;
	}

	public void setSab_id(String sab_id) {
		this.sab_id = sab_id;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
}
