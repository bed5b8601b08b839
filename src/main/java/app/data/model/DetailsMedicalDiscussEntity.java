/*
 * Carries thirteen String fields through plain getters and setters, with only the default
 * constructor and no Serializable marker; nothing is computed from the stored values.
 */
package app.data.model;

public class DetailsMedicalDiscussEntity {
    private String a_id;
    /**
     * uid and by_uid are two separate identifiers, each set on its own.
     */
    private String uid;
    private String name;
    /**
     * Stored as given; unlike the faceimg field of BasisItemModel it has no empty-string default
     * and starts null.
     */
    private String faceimg;
    private String mid;
    private String content;
    private String by_uid;
    /**
     * Unparsed time string, returned as last set.
     */
    private String create_time;
    private String age;
    private String sexName;
    private String medical_score;
    /**
     * Stored as given, not derived from medical_score and service_score, so changing either of
     * those leaves this value as it was.
     */
    private String average_score;
    private String service_score;

    public String getA_id() {
        return a_id;
    }

    public String getAge() {
        return age;
    }

    public String getAverage_score() {
        return average_score;
    }

    public String getBy_uid() {
        return by_uid;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFaceimg() {
        return faceimg;
    }

    /**
     * Scores come back as text; a caller averaging them must parse each one and handle null, which
     * is what an unset field returns.
     */
    public String getMedical_score() {
        return medical_score;
    }

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getService_score() {
        return service_score;
    }

    public String getSexName() {
        return sexName;
    }

    public String getUid() {
        return uid;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAverage_score(String average_score) {
        this.average_score = average_score;
    }

    public void setBy_uid(String by_uid) {
        this.by_uid = by_uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFaceimg(String faceimg) {
        this.faceimg = faceimg;
    }

    public void setMedical_score(String medical_score) {
        this.medical_score = medical_score;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setService_score(String service_score) {
        this.service_score = service_score;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
