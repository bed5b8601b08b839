/*
 * Bundles two String arrays and a CrudedJson list; the getters return the same array and list
 * objects the setters received, not copies.
 */
package app.data.model;

import java.util.List;

public class NewPycrudedJsonInfo {

	/**
	 * The two arrays are independent, and no matching length or order is enforced between them.
	 */
	private String[] lacksIdArr;
	private String[] lacksNameArr;
	private List<CrudedJson> mcruded_json;

	public String[] getLacksIdArr() {
		return lacksIdArr;
	}

	public String[] getLacksNameArr() {
		return lacksNameArr;
	}

	public List<CrudedJson> getMcruded_json() {
		return mcruded_json;
	}

	public void setLacksIdArr(String[] lacksIdArr) {
		this.lacksIdArr = lacksIdArr;
	}

	public void setLacksNameArr(String[] lacksNameArr) {
		this.lacksNameArr = lacksNameArr;
	}

	public void setMcruded_json(List<CrudedJson> mcruded_json) {
		this.mcruded_json = mcruded_json;
	}


}
