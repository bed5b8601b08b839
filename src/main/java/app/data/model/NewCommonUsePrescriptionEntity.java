/*
 * Holds four String fields and a list of CrudedJson items, with accessors that only store and
 * return references.
 */
package app.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class NewCommonUsePrescriptionEntity implements Serializable {
	/**
	 * Serializing this entity also serializes every element of the list, so each CrudedJson placed
	 * here must itself be serializable or writing fails with NotSerializableException.
	 */
	private ArrayList<CrudedJson> cruded_json;
	private String pctx;
	private String pid;
	private String pname;
	private String ptime;

	public ArrayList<CrudedJson> getCruded_json() {
		return cruded_json;
	}

	public String getPctx() {
		return pctx;
	}

	public String getPid() {
		return pid;
	}

	public String getPname() {
		return pname;
	}

	public String getPtime() {
		return ptime;
	}

	public void setCruded_json(ArrayList<CrudedJson> cruded_json) {
		this.cruded_json = cruded_json;
	}

	public void setPctx(String pctx) {
		this.pctx = pctx;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public void setPtime(String ptime) {
		this.ptime = ptime;
	}
}
