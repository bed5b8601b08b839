package app.data.model;

import java.io.Serializable;

/**
 * A pharmacy-note template from getpharNotetemplate. pnt_id is the key addOreditpNotetemplate and
 * delpharNotetemplate send back; create_time is shown as sent.
 */
public class PharNotetemplateEntity implements Serializable {

    private String pnt_id;
    private String content;
    private String create_time;

    public String getPnt_id() {
        return pnt_id;
    }

    public void setPnt_id(String pnt_id) {
        this.pnt_id = pnt_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
