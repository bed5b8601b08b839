/*
 * Carries freight rules as two plain strings: a description and the remote-province value, kept
 * unparsed. Any splitting or matching of provinces is left to callers.
 */
package app.data.model;

public class FreightRulesEntity {
    private String freight_desc;
    private String remote_provinces_str;

    public String getFreight_desc() {
        return freight_desc;
    }

    public String getRemote_provinces_str() {
        return remote_provinces_str;
    }

    public void setFreight_desc(String freight_desc) {
        this.freight_desc = freight_desc;
    }

    public void setRemote_provinces_str(String remote_provinces_str) {
        this.remote_provinces_str = remote_provinces_str;
    }
}
