/*
 * Holds nine String fields behind plain getters and setters and implements Serializable so
 * instances can be passed whole through Java serialization; no field is derived from another.
 */
package app.data.model;

import java.io.Serializable;

public class ChineseMedicalentryBean implements Serializable {

    private String aid;
    /**
     * type and type1 are stored independently; setting one never changes the other.
     */
    private String type;
    private String type1;
    private String title;
    private String video;
    /**
     * con and content are likewise separate fields, each returned exactly as last set and null
     * until then.
     */
    private String con;
    private String content;
    private String head_pic;
    /**
     * Kept as an unparsed string; no time format is enforced here.
     */
    private String addtime;

    public String getAddtime() {
        return addtime;
    }

    public String getAid() {
        return aid;
    }

    public String getCon() {
        return con;
    }

    public String getContent() {
        return content;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getType1() {
        return type1;
    }

    public String getVideo() {
        return video;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
