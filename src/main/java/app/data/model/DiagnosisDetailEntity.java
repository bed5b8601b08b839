/*
 * Holds one diagnosis record as plain mutable state. It has a flat set of patient, history,
 * examination, diagnosis and treatment values, all kept as strings, and four lists of small nested
 * records for food habits, accessory examinations, incentives and non-medicine therapies. Nothing
 * is computed, parsed or checked: each getter returns exactly what its setter last stored, and
 * every field stays null until set because only the default constructor exists. The list getters
 * and setters pass the same list object in and out, so a caller that edits a list it gave or
 * received also edits this record. The nested records take all their values through a constructor
 * and can be changed later through setters.
 */
package app.data.model;

import java.util.List;

/**
 * Every field is private and has a public getter and setter pair with no side effects. Because
 * equals and hashCode are not overridden, two records holding identical values are still unequal,
 * so they cannot be matched by value in sets or map keys.
 */
public class DiagnosisDetailEntity {
    /**
     * uid and d_id are separate strings with no link enforced between them. A record can carry
     * either one, both or neither, and nothing here rejects an empty or duplicate id.
     */
    private String uid;
    private String d_id;
    private String name;
    private String sex;
    private String tel;
    /**
     * Age is text, not a number, so a caller must parse it and handle null or non-numeric content.
     * Nothing keeps it consistent with birthday, which is stored on its own further down.
     */
    private String age;
    private String discomfort_degree;
    private String present_history;
    private String pre_general_symptom;
    private String previous_medical_history;
    private String allergic_history;
    /**
     * Family history is spread over three independent strings (a flag-like value, its title and
     * free-text info). Setting one never clears or updates the other two, so a caller that changes
     * the flag must reset the info itself.
     */
    private String ishas_family_history;
    private String ishas_family_history_title;
    private String family_history_info;
    /**
     * Marriage and bearing history follow the same three-string pattern as family history: value,
     * title and info are stored separately and never synchronised.
     */
    private String marriage_bearing;
    private String marriage_bearing_title;
    private String marriage_bearing_info;
    private String local_symptom;
    private String general_symptom;
    private String look_listen;
    /**
     * The image for look_listen is kept as a separate string from its text, so either can be
     * present without the other.
     */
    private String look_listen_img;
    private String chinese_diagnosis;
    private String western_medicine;
    private String main_suit;
    private String constitution;
    private String dialectical;
    private String therapy;
    private String therapy_info;
    private String recuperate;
    private String treat_time;
    private String birthday;
    /**
     * is_temp is text rather than a boolean, so any flag test must be a string comparison, and a
     * null value (the state before the setter runs) matches none of the expected values.
     */
    private String is_temp;
    /**
     * treat_num is also text; arithmetic on it needs parsing first, with null handled.
     */
    private String treat_num;
    /**
     * The four lists start as null, not empty, so code that iterates over them must test for null
     * before looping.
     */
    private List<FoodHabitsBean> food_habits;
    private List<AccessoryExaminationBean> accessory_examination;
    private List<IncentiveBean> incentive;
    private List<NonmedicineTherapyBean> nonmedicine_therapy;

    /**
     * Returns the stored list itself, not a copy; adding or removing items through it changes this
     * record.
     */
    public List<AccessoryExaminationBean> getAccessory_examination() {
        return accessory_examination;
    }

    public String getAge() {
        return age;
    }

    public String getAllergic_history() {
        return allergic_history;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getChinese_diagnosis() {
        return chinese_diagnosis;
    }

    public String getConstitution() {
        return constitution;
    }

    public String getD_id() {
        return d_id;
    }

    public String getDialectical() {
        return dialectical;
    }

    public String getDiscomfort_degree() {
        return discomfort_degree;
    }

    public String getFamily_history_info() {
        return family_history_info;
    }

    public List<FoodHabitsBean> getFood_habits() {
        return food_habits;
    }

    public String getGeneral_symptom() {
        return general_symptom;
    }

    public List<IncentiveBean> getIncentive() {
        return incentive;
    }

    /**
     * Returns the raw stored text with no conversion to a flag, so null comes back unchanged when
     * the value was never set.
     */
    public String getIs_temp() {
        return is_temp;
    }

    public String getIshas_family_history() {
        return ishas_family_history;
    }

    public String getIshas_family_history_title() {
        return ishas_family_history_title;
    }

    public String getLocal_symptom() {
        return local_symptom;
    }

    public String getLook_listen() {
        return look_listen;
    }

    public String getLook_listen_img() {
        return look_listen_img;
    }

    public String getMain_suit() {
        return main_suit;
    }

    public String getMarriage_bearing() {
        return marriage_bearing;
    }

    public String getMarriage_bearing_info() {
        return marriage_bearing_info;
    }

    public String getMarriage_bearing_title() {
        return marriage_bearing_title;
    }

    public String getName() {
        return name;
    }

    public List<NonmedicineTherapyBean> getNonmedicine_therapy() {
        return nonmedicine_therapy;
    }

    public String getPre_general_symptom() {
        return pre_general_symptom;
    }

    public String getPresent_history() {
        return present_history;
    }

    public String getPrevious_medical_history() {
        return previous_medical_history;
    }

    public String getRecuperate() {
        return recuperate;
    }

    public String getSex() {
        return sex;
    }

    public String getTel() {
        return tel;
    }

    public String getTherapy() {
        return therapy;
    }

    public String getTherapy_info() {
        return therapy_info;
    }

    public String getTreat_num() {
        return treat_num;
    }

    public String getTreat_time() {
        return treat_time;
    }

    public String getUid() {
        return uid;
    }

    public String getWestern_medicine() {
        return western_medicine;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here. Passing null puts the field back into its initial unset state.
     */
    public void setAccessory_examination(List<AccessoryExaminationBean> accessory_examination) {
        this.accessory_examination = accessory_examination;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAllergic_history(String allergic_history) {
        this.allergic_history = allergic_history;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChinese_diagnosis(String chinese_diagnosis) {
        this.chinese_diagnosis = chinese_diagnosis;
    }

    public void setConstitution(String constitution) {
        this.constitution = constitution;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public void setDialectical(String dialectical) {
        this.dialectical = dialectical;
    }

    public void setDiscomfort_degree(String discomfort_degree) {
        this.discomfort_degree = discomfort_degree;
    }

    public void setFamily_history_info(String family_history_info) {
        this.family_history_info = family_history_info;
    }

    public void setFood_habits(List<FoodHabitsBean> food_habits) {
        this.food_habits = food_habits;
    }

    public void setGeneral_symptom(String general_symptom) {
        this.general_symptom = general_symptom;
    }

    public void setIncentive(List<IncentiveBean> incentive) {
        this.incentive = incentive;
    }

    public void setIs_temp(String is_temp) {
        this.is_temp = is_temp;
    }

    public void setIshas_family_history(String ishas_family_history) {
        this.ishas_family_history = ishas_family_history;
    }

    public void setIshas_family_history_title(String ishas_family_history_title) {
        this.ishas_family_history_title = ishas_family_history_title;
    }

    public void setLocal_symptom(String local_symptom) {
        this.local_symptom = local_symptom;
    }

    public void setLook_listen(String look_listen) {
        this.look_listen = look_listen;
    }

    public void setLook_listen_img(String look_listen_img) {
        this.look_listen_img = look_listen_img;
    }

    public void setMain_suit(String main_suit) {
        this.main_suit = main_suit;
    }

    public void setMarriage_bearing(String marriage_bearing) {
        this.marriage_bearing = marriage_bearing;
    }

    public void setMarriage_bearing_info(String marriage_bearing_info) {
        this.marriage_bearing_info = marriage_bearing_info;
    }

    public void setMarriage_bearing_title(String marriage_bearing_title) {
        this.marriage_bearing_title = marriage_bearing_title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNonmedicine_therapy(List<NonmedicineTherapyBean> nonmedicine_therapy) {
        this.nonmedicine_therapy = nonmedicine_therapy;
    }

    public void setPre_general_symptom(String pre_general_symptom) {
        this.pre_general_symptom = pre_general_symptom;
    }

    public void setPresent_history(String present_history) {
        this.present_history = present_history;
    }

    public void setPrevious_medical_history(String previous_medical_history) {
        this.previous_medical_history = previous_medical_history;
    }

    public void setRecuperate(String recuperate) {
        this.recuperate = recuperate;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTherapy(String therapy) {
        this.therapy = therapy;
    }

    public void setTherapy_info(String therapy_info) {
        this.therapy_info = therapy_info;
    }

    public void setTreat_num(String treat_num) {
        this.treat_num = treat_num;
    }

    public void setTreat_time(String treat_time) {
        this.treat_time = treat_time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWestern_medicine(String western_medicine) {
        this.western_medicine = western_medicine;
    }

    /**
     * Only a three-argument constructor is declared, so Java supplies no no-argument one. Every
     * instance must be built with dfh_id, title and info given together, though any of them may be
     * null.
     */
    public static class FoodHabitsBean {
        private String dfh_id;
        private String title;
        private String info;

        public FoodHabitsBean(String dfh_id, String title, String info) {
            this.dfh_id = dfh_id;
            this.title = title;
            this.info = info;
        }

        public String getDfh_id() {
            return dfh_id;
        }

        public String getInfo() {
            return info;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Changing dfh_id after construction changes the entry's key. No collection that already
         * holds this entry is updated or reordered.
         */
        public void setDfh_id(String dfh_id) {
            this.dfh_id = dfh_id;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Like the other nested records, this one has only a full constructor, here taking a title and
     * an img string. The image is held as plain text with no format check.
     */
    public static class AccessoryExaminationBean {
        private String title;
        private String img;

        public AccessoryExaminationBean(String title, String img) {
            this.title = title;
            this.img = img;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same shape and construction rule as FoodHabitsBean, with di_id as its key. Nothing links
     * di_id values across entries, so the incentive list may hold duplicates.
     */
    public static class IncentiveBean {
        private String di_id;
        private String title;
        private String info;

        public IncentiveBean(String di_id, String title, String info) {
            this.di_id = di_id;
            this.title = title;
            this.info = info;
        }

        public String getDi_id() {
            return di_id;
        }

        public String getInfo() {
            return info;
        }

        public String getTitle() {
            return title;
        }

        public void setDi_id(String di_id) {
            this.di_id = di_id;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same shape and construction rule as FoodHabitsBean, with dnt_id as its key. As with the
     * other lists, duplicate keys are not rejected.
     */
    public static class NonmedicineTherapyBean {
        private String dnt_id;
        private String title;
        private String info;

        public NonmedicineTherapyBean(String dnt_id, String title, String info) {
            this.dnt_id = dnt_id;
            this.title = title;
            this.info = info;
        }

        public String getDnt_id() {
            return dnt_id;
        }

        public String getInfo() {
            return info;
        }

        public String getTitle() {
            return title;
        }

        public void setDnt_id(String dnt_id) {
            this.dnt_id = dnt_id;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
