/*
 * Holds one entry's fields as Strings with plain accessors, implements Serializable, and performs
 * no parsing or checks.
 */
package app.data.model;

import java.io.Serializable;

public class MessageActListEntity implements Serializable{

	/**
	 * a_id :   公众查询的活动id
	 * name :   公众号名字
	 * img :   活动图片地址
	 * url :   活动链接地址
	 * start_time :   开始时间（秒级的时间戳）
	 * cid :   第三方公众号id
	 * end_time :   结束时间（秒级的时间戳）
	 * creat_time :   创建时间
	 *
	 * instruction : 活动简介
	 */

	private String a_id;
	private String name;
	private String img;
	private String url;
	/**
	 * Per the comment above, these are second timestamps held as text; Long.parseLong then
	 * multiplying by 1000 gives milliseconds, so "60" becomes 60000, the unit java.util.Date
	 * expects.
	 */
	private String start_time;
	private String cid;
	/**
	 * Nothing here checks that end_time is not before start_time; compare the parsed numbers, not
	 * the strings, since "999" sorts after "1000" as text.
	 */
	private String end_time;
	private String creat_time;

	private String instruction;


	public String getA_id() {
		return a_id;
	}

	public void setA_id(String a_id) {
		this.a_id = a_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getCreat_time() {
		return creat_time;
	}

	public void setCreat_time(String creat_time) {
		this.creat_time = creat_time;
	}

	public String getInstruction() {
		return instruction;
	}

	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}
}
