/*
 * Carries one diagnosis submission: twenty-six string fields for patient details and clinical
 * notes, plus four lists whose element types are nested beans of DiagnosisDetailEntity. The
 * getters and setters only pass values through: no field is parsed, trimmed or checked, and the
 * lists are held by reference. Because the list element types are defined in
 * DiagnosisDetailEntity, changing those nested beans changes what this request can hold. The
 * is_temp accessors sit after the others, but member order has no effect.
 */
package app.data.request;

import app.data.model.DiagnosisDetailEntity;

import java.util.List;

public class AddDiagnosisReqVO {

    /**
     * Age and birthday are separate strings; nothing here derives one from the other or checks
     * that they agree.
     */
    private String age;
    private String allergic_history;
    private String birthday;
    private String chinese_diagnosis;
    private String constitution;
    private String dialectical;
    /**
     * Stored as a string, so no numeric range is checked here.
     */
    private String discomfort_degree;
    private String family_history_info;
    private String general_symptom;
    /**
     * This flag and family_history_info are independent, so setting one leaves the other unchanged
     * and the two can disagree unless the caller sets both.
     */
    private String ishas_family_history;
    private String local_symptom;
    private String look_listen;
    /**
     * Kept apart from look_listen; setting either one never touches the other.
     */
    private String look_listen_img;
    private String main_suit;
    private String marriage_bearing;
    /**
     * Detail text for marriage_bearing, held and set independently of it.
     */
    private String marriage_bearing_info;
    private String name;
    private String previous_medical_history;
    private String recuperate;
    private String sex;
    private String tel;
    private String therapy;
    /**
     * Detail text for therapy, set through its own setter, so the two fields can drift apart.
     */
    private String therapy_info;
    private String western_medicine;
    /**
     * A string rather than a boolean, so any text, including null, is accepted.
     */
    private String is_temp;
    /**
     * Holds nested AccessoryExaminationBean entries from DiagnosisDetailEntity; like the other
     * three lists, it is null until set and kept by reference.
     */
    private List<DiagnosisDetailEntity.AccessoryExaminationBean> accessory_examination;
    /**
     * Element type FoodHabitsBean is nested in DiagnosisDetailEntity.
     */
    private List<DiagnosisDetailEntity.FoodHabitsBean> food_habits;
    /**
     * Element type IncentiveBean is nested in DiagnosisDetailEntity.
     */
    private List<DiagnosisDetailEntity.IncentiveBean> incentive;
    /**
     * Element type NonmedicineTherapyBean is nested in DiagnosisDetailEntity.
     */
    private List<DiagnosisDetailEntity.NonmedicineTherapyBean> nonmedicine_therapy;
    /**
     * Declared last but accessed in the same way as the other string fields.
     */
    private String present_history;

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

    public String getDialectical() {
        return dialectical;
    }

    public String getDiscomfort_degree() {
        return discomfort_degree;
    }

    public String getFamily_history_info() {
        return family_history_info;
    }

    public String getGeneral_symptom() {
        return general_symptom;
    }

    public String getIshas_family_history() {
        return ishas_family_history;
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

    public String getName() {
        return name;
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

    public String getWestern_medicine() {
        return western_medicine;
    }

    /**
     * Returns the live list, so adding to or removing from it changes this request.
     */
    public List<DiagnosisDetailEntity.AccessoryExaminationBean> getAccessory_examination() {
        return accessory_examination;
    }

    public List<DiagnosisDetailEntity.FoodHabitsBean> getFood_habits() {
        return food_habits;
    }

    public List<DiagnosisDetailEntity.IncentiveBean> getIncentive() {
        return incentive;
    }

    public List<DiagnosisDetailEntity.NonmedicineTherapyBean> getNonmedicine_therapy() {
        return nonmedicine_therapy;
    }

    public String getPresent_history() {
        return present_history;
    }

    /**
     * Each setter overwrites its field without checks, so passing null clears a value that was set
     * earlier.
     */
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

    public void setDialectical(String dialectical) {
        this.dialectical = dialectical;
    }

    public void setDiscomfort_degree(String discomfort_degree) {
        this.discomfort_degree = discomfort_degree;
    }

    public void setFamily_history_info(String family_history_info) {
        this.family_history_info = family_history_info;
    }

    public void setGeneral_symptom(String general_symptom) {
        this.general_symptom = general_symptom;
    }

    public void setIshas_family_history(String ishas_family_history) {
        this.ishas_family_history = ishas_family_history;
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

    public void setName(String name) {
        this.name = name;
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

    public void setWestern_medicine(String western_medicine) {
        this.western_medicine = western_medicine;
    }

    /**
     * Stores the caller's list as it is, so later edits the caller makes to that list show up
     * here.
     */
    public void setAccessory_examination(List<DiagnosisDetailEntity.AccessoryExaminationBean> accessory_examination) {
        this.accessory_examination = accessory_examination;
    }

    public void setFood_habits(List<DiagnosisDetailEntity.FoodHabitsBean> food_habits) {
        this.food_habits = food_habits;
    }

    public void setIncentive(List<DiagnosisDetailEntity.IncentiveBean> incentive) {
        this.incentive = incentive;
    }

    public void setNonmedicine_therapy(List<DiagnosisDetailEntity.NonmedicineTherapyBean> nonmedicine_therapy) {
        this.nonmedicine_therapy = nonmedicine_therapy;
    }

    public void setPresent_history(String present_history) {
        this.present_history = present_history;
    }

    /**
     * Follows the same pass-through pattern as the other accessors; an unset value reads as null.
     */
    public String getIs_temp() {
        return is_temp;
    }

    public void setIs_temp(String is_temp) {
        this.is_temp = is_temp;
    }
}
