/*
 * Plain serializable holder for one classification record: a pc_id, a pc_name, an isdel string and
 * two time strings, each with a getter and setter and no validation. Its pc_id shares its name and
 * String type with the pc_id fields of PreData and PreInformationEntity.
 */
package app.data.model;

import java.io.Serializable;

public class PrescriptionClassificationEntity implements Serializable {
    /**
     * Both time fields are stored as raw text; nothing here parses them or checks their format, so
     * any date handling happens in the caller.
     */
    private String create_time;
    private String isdel;
    private String pc_id;
    private String pc_name;
    private String update_time;

    public String getCreate_time() {
        return create_time;
    }

    public String getIsdel() {
        return isdel;
    }

    public String getPc_id() {
        return pc_id;
    }

    public String getPc_name() {
        return pc_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public void setPc_id(String pc_id) {
        this.pc_id = pc_id;
    }

    public void setPc_name(String pc_name) {
        this.pc_name = pc_name;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
