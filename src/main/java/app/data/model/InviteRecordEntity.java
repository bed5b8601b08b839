/*
 * Holds one invitation record as ten String properties with plain getters and setters; each getter
 * returns what was last set, or null.
 */
package app.data.model;

public class InviteRecordEntity {

    private String oid_id;
    private String uid;
    private String doc_name;
    private String faceimg;
    /**
     * statu and statuName are set independently and nothing here keeps them consistent, so code
     * that changes one must set the other too.
     */
    private String statu;
    private String statuName;
    private String create_time;
    private String update_time;
    /**
     * ulevel is text; parse before comparing levels, since "10" is less than "9" under
     * String.compareTo.
     */
    private String ulevel;
    /**
     * uid and invite_uid are distinct fields; a value stored in one is never copied to the other.
     */
    private String invite_uid;

    public String getOid_id() {
        return oid_id;
    }

    public void setOid_id(String oid_id) {
        this.oid_id = oid_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public String getFaceimg() {
        return faceimg;
    }

    public void setFaceimg(String faceimg) {
        this.faceimg = faceimg;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public String getStatuName() {
        return statuName;
    }

    public void setStatuName(String statuName) {
        this.statuName = statuName;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUlevel() {
        return ulevel;
    }

    public void setUlevel(String ulevel) {
        this.ulevel = ulevel;
    }

    public String getInvite_uid() {
        return invite_uid;
    }

    public void setInvite_uid(String invite_uid) {
        this.invite_uid = invite_uid;
    }
}
