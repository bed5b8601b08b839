/*
 * Holds one rating record as thirteen String properties with plain getters and setters and no
 * logic, so each getter returns exactly what was last set, or null. Unlike the herb classes it
 * does not implement Serializable, so it cannot be written with Java object serialization as it
 * stands.
 */
package app.data.model;

public class HonorDisHistoryEntity {

    private String a_id;
    private String mid;
    private String uid;
    private String by_uid;
    private String name;
    private String faceimg;
    private String sexName;
    /**
     * age is text; Integer.parseInt("35") gives 35, but null or "" throws NumberFormatException,
     * so check before parsing.
     */
    private String age;
    private String create_time;
    /**
     * Scores are text as well: Double.parseDouble("4.5") gives 4.5, while null throws
     * NullPointerException and "" throws NumberFormatException. average_score is not computed from
     * service_score and medical_score here; it holds only what was set.
     */
    private String average_score;
    private String service_score;
    private String medical_score;
    private String content;

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBy_uid() {
        return by_uid;
    }

    public void setBy_uid(String by_uid) {
        this.by_uid = by_uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceimg() {
        return faceimg;
    }

    public void setFaceimg(String faceimg) {
        this.faceimg = faceimg;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAverage_score() {
        return average_score;
    }

    public void setAverage_score(String average_score) {
        this.average_score = average_score;
    }

    public String getService_score() {
        return service_score;
    }

    public void setService_score(String service_score) {
        this.service_score = service_score;
    }

    public String getMedical_score() {
        return medical_score;
    }

    public void setMedical_score(String medical_score) {
        this.medical_score = medical_score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
