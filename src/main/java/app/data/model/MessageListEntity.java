/*
 * Holds one record made only of String fields with no logic: each setter stores its argument as
 * given and each getter returns it unchanged, so null, empty or any other text passes straight
 * through, and a field that was never set reads as null.
 */
package app.data.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives the stream
 * version from the class shape; adding, removing or retyping a field changes that version, and
 * copies serialized earlier then fail to deserialize.
 */
public class MessageListEntity implements Serializable {
	private String m_content;
	private String m_createtime;
	private String m_id;
	private String m_title;
	private String m_type;
	private String m_updatetime;
	private String type;
	private String uid;
	private String yw_id;
	private String yw_type;

	public String getM_content() {
		return m_content;
	}
	public String getM_createtime() {
		return m_createtime;
	}
	public String getM_id() {
		return m_id;
	}
	public String getM_title() {
		return m_title;
	}
	public String getM_type() {
		return m_type;
	}
	public String getM_updatetime() {
		return m_updatetime;
	}
	public String getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public String getYw_id() {
		return yw_id;
	}

	public String getYw_type() {
		return yw_type;
	}
	public void setM_content(String m_content) {
		this.m_content = m_content;
	}
	public void setM_createtime(String m_createtime) {
		this.m_createtime = m_createtime;
	}
	public void setM_id(String m_id) {
		this.m_id = m_id;
	}
	public void setM_title(String m_title) {
		this.m_title = m_title;
	}
	public void setM_type(String m_type) {
		this.m_type = m_type;
	}
	public void setM_updatetime(String m_updatetime) {
		this.m_updatetime = m_updatetime;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setYw_id(String yw_id) {
		this.yw_id = yw_id;
	}
	public void setYw_type(String yw_type) {
		this.yw_type = yw_type;
	}
}
