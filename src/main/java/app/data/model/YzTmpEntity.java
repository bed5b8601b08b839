/*
 * Serializable holder of five String fields named as in the key list above, each with a
 * pass-through getter and setter; mot_id 7 in the sample is kept as text.
 */
package app.data.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding or removing a field makes earlier serialized instances fail to read back.
 */
public class YzTmpEntity implements Serializable {

    /**
     * create_time :
     * mot_id : 7
     * tmpcontent : d建立模板
     * uid :
     * update_time :
     */

    private String create_time;
    private String mot_id;
    private String tmpcontent;
    private String uid;
    private String update_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMot_id() {
        return mot_id;
    }

    public void setMot_id(String mot_id) {
        this.mot_id = mot_id;
    }

    public String getTmpcontent() {
        return tmpcontent;
    }

    public void setTmpcontent(String tmpcontent) {
        this.tmpcontent = tmpcontent;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
