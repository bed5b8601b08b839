/*
 * Holds one feedback entry (id, user id, a who value, the add time and the text) as serializable
 * string fields with plain getters and setters and no logic. Every field is null until set.
 */
package app.data.model;

import java.io.Serializable;

public class FeedBackModel implements Serializable {

    private String id;
    private String uid;
    /**
     * who is free text; nothing here limits it to a fixed set of values.
     */
    private String who;
    private String addtime;
    private String ctx;

    public String getAddtime() {
        return addtime;
    }

    public String getCtx() {
        return ctx;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getWho() {
        return who;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setCtx(String ctx) {
        this.ctx = ctx;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWho(String who) {
        this.who = who;
    }
}
