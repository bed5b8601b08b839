/*
 * Holds a record made only of String fields, with getter and setter pairs that store and return
 * each value unchanged. Unlike PerfectorgtionEntity, which carries every field name here except
 * price_increase_ratio, this class is not Serializable, and neither class converts to the other.
 */
package app.data.model;

public class OrganizationEntity {
	private String address;
	private String brief_introduction;
	private String copy_img;
	private String o_id;
	private String o_img;
	private String o_name;
	private String reserved_copy_img;
	private String technicalOffices;
	private String ucountry;
	/**
	 * The ratio is kept as text, so it must be parsed before any arithmetic; Double.parseDouble
	 * throws on null and on non-numeric strings.
	 */
	private String price_increase_ratio;
	private String annual_surrey_img;

	public String getAddress() {
		return address;
	}

	/**
	 * The accessors are ordered by name rather than by field declaration, so annual_surrey_img,
	 * which is declared last, has its getter and setter second.
	 */
	public String getAnnual_surrey_img() {
		return annual_surrey_img;
	}

	public String getBrief_introduction() {
		return brief_introduction;
	}

	public String getCopy_img() {
		return copy_img;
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

	public String getPrice_increase_ratio() {
		return price_increase_ratio;
	}

	public String getReserved_copy_img() {
		return reserved_copy_img;
	}

	public String getTechnicalOffices() {
		return technicalOffices;
	}

	public String getUcountry() {
		return ucountry;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAnnual_surrey_img(String annual_surrey_img) {
		this.annual_surrey_img = annual_surrey_img;
	}

	public void setBrief_introduction(String brief_introduction) {
		this.brief_introduction = brief_introduction;
	}

	public void setCopy_img(String copy_img) {
		this.copy_img = copy_img;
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

	public void setPrice_increase_ratio(String price_increase_ratio) {
		this.price_increase_ratio = price_increase_ratio;
	}

	public void setReserved_copy_img(String reserved_copy_img) {
		this.reserved_copy_img = reserved_copy_img;
	}

	public void setTechnicalOffices(String technicalOffices) {
		this.technicalOffices = technicalOffices;
	}

	public void setUcountry(String ucountry) {
		this.ucountry = ucountry;
	}
}
