/*
 * Response holding a status string and one doctorInfo record of nine string fields, exposed
 * through getters and setters on both levels.
 */
package app.data.response;

public class SearchDoctorRespVO {

    /**
     * The field and its type share the name doctorInfo; Java resolves each by position, so
     * this.doctorInfo is the field and the parameter type is the inner class.
     */
    private doctorInfo doctorInfo;
    private String statu;

    public doctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public String getStatu() {
        return statu;
    }

    public void setDoctorInfo(doctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    /**
     * This is a non-static inner class, so each instance is bound to an enclosing
     * SearchDoctorRespVO and, in plain Java, is created as outer.new doctorInfo().
     */
    public class doctorInfo {

        /**
         * Every value, age included, is a String and null until set; age and uage, and usex and
         * sexName, are stored separately, and nothing here keeps them consistent.
         */
        private String age;
        private String faceimg;
        private String name;
        private String sexName;
        private String state;
        private String uage;
        private String uid;
        private String ulevel;
        private String usex;

        public String getAge() {
            return age;
        }

        public String getFaceimg() {
            return faceimg;
        }

        public String getName() {
            return name;
        }

        public String getSexName() {
            return sexName;
        }

        public String getState() {
            return state;
        }

        public String getUage() {
            return uage;
        }

        public String getUid() {
            return uid;
        }

        public String getUlevel() {
            return ulevel;
        }

        public String getUsex() {
            return usex;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setFaceimg(String faceimg) {
            this.faceimg = faceimg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSexName(String sexName) {
            this.sexName = sexName;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setUage(String uage) {
            this.uage = uage;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUlevel(String ulevel) {
            this.ulevel = ulevel;
        }

        public void setUsex(String usex) {
            this.usex = usex;
        }

    }
}
