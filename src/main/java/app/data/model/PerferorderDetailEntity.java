/*
 * Holds three String fields with plain accessors; is_open, num and price_increase_ratio are all
 * text, so callers must parse them and handle null when a value was never set.
 */
package app.data.model;

public class PerferorderDetailEntity {
	private String is_open;
	private String num;
	private String price_increase_ratio;

	public String getIs_open() {
		return is_open;
	}

	public String getNum() {
		return num;
	}

	public String getPrice_increase_ratio() {
		return price_increase_ratio;
	}

	public void setIs_open(String is_open) {
		this.is_open = is_open;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setPrice_increase_ratio(String price_increase_ratio) {
		this.price_increase_ratio = price_increase_ratio;
	}
}
