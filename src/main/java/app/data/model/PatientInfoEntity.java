/*
 * Holds a record made only of String fields, including ones named as flags, ages and times. It is
 * Serializable, which PatientInformationEntity needs whenever it is serialized with patInfo set.
 * The accessors do no parsing, so every numeric or flag reading has to happen in the caller, which
 * must also handle null for fields that were never set.
 */
package app.data.model;

import java.io.Serializable;

public class PatientInfoEntity implements Serializable {
	private String address;
	private String addtime;
	private String code_a;
	private String code_c;
	private String code_p;
	private String d_uid;
	private String id;
	/**
	 * isdel, isnewrun and isrun are Strings, not booleans, so checks have to compare text and
	 * treat null explicitly instead of testing a boolean.
	 */
	private String isdel;
	private String isnewrun;
	private String isrun;
	/**
	 * old_paddress and paddress are separate fields; setting one never changes the other, so any
	 * copy between them is up to the caller.
	 */
	private String old_paddress;
	private String paddress;
	/**
	 * The two age parts are separate Strings, and turning them into numbers with Integer.parseInt
	 * throws NumberFormatException for null, empty or non-digit text.
	 */
	private String page_m;
	private String page_y;
	/**
	 * pid and id are distinct fields, and neither setter touches the other.
	 */
	private String pid;
	private String pname;
	private String procityarea;
	private String psex;
	private String ptel;

	public String getAddress() {
		return address;
	}

	public String getAddtime() {
		return addtime;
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

	public String getD_uid() {
		return d_uid;
	}

	public String getId() {
		return id;
	}

	public String getIsdel() {
		return isdel;
	}

	public String getIsnewrun() {
		return isnewrun;
	}

	public String getIsrun() {
		return isrun;
	}

	public String getOld_paddress() {
		return old_paddress;
	}

	public String getPaddress() {
		return paddress;
	}

	public String getPage_m() {
		return page_m;
	}

	public String getPage_y() {
		return page_y;
	}

	public String getPid() {
		return pid;
	}

	public String getPname() {
		return pname;
	}

	public String getProcityarea() {
		return procityarea;
	}

	public String getPsex() {
		return psex;
	}

	public String getPtel() {
		return ptel;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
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

	public void setD_uid(String d_uid) {
		this.d_uid = d_uid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsdel(String isdel) {
		this.isdel = isdel;
	}

	public void setIsnewrun(String isnewrun) {
		this.isnewrun = isnewrun;
	}

	public void setIsrun(String isrun) {
		this.isrun = isrun;
	}

	public void setOld_paddress(String old_paddress) {
		this.old_paddress = old_paddress;
	}

	public void setPaddress(String paddress) {
		this.paddress = paddress;
	}

	public void setPage_m(String page_m) {
		this.page_m = page_m;
	}

	public void setPage_y(String page_y) {
		this.page_y = page_y;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public void setProcityarea(String procityarea) {
		this.procityarea = procityarea;
	}

	public void setPsex(String psex) {
		this.psex = psex;
	}

	public void setPtel(String ptel) {
		this.ptel = ptel;
	}
}
