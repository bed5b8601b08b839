/*
 * Groups three option lists, each of a nested bean type with an id, title, description and a
 * checked flag that starts false. The outer getters return the stored list objects themselves, so
 * adding, removing or ticking items through them changes this entity, and a list never set is
 * returned as null.
 */
package app.data.model;

import java.util.List;

public class DiacrisisConfigEntity {

    private List<FoodHabitsBean> food_habits;
    private List<IncentiveBean> incentive;
    private List<NonmedicineTherapyBean> nonmedicine_therapy;

    public List<FoodHabitsBean> getFood_habits() {
        return food_habits;
    }

    public List<IncentiveBean> getIncentive() {
        return incentive;
    }

    public List<NonmedicineTherapyBean> getNonmedicine_therapy() {
        return nonmedicine_therapy;
    }

    public void setFood_habits(List<FoodHabitsBean> food_habits) {
        this.food_habits = food_habits;
    }

    public void setIncentive(List<IncentiveBean> incentive) {
        this.incentive = incentive;
    }

    public void setNonmedicine_therapy(List<NonmedicineTherapyBean> nonmedicine_therapy) {
        this.nonmedicine_therapy = nonmedicine_therapy;
    }

    /**
     * Static nested, so instances are made without an outer DiacrisisConfigEntity; the checked
     * flag is read through getIschecked.
     */
    public static class FoodHabitsBean {
        private String dfh_id;
        private String title;
        private String des;
        /**
         * A primitive boolean, so it is false until setIschecked(true) is called and can never be
         * null.
         */
        private boolean ischecked;

        public String getDes() {
            return des;
        }

        public String getDfh_id() {
            return dfh_id;
        }

        public boolean getIschecked() {
            return ischecked;
        }

        public String getTitle() {
            return title;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setDfh_id(String dfh_id) {
            this.dfh_id = dfh_id;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same shape as FoodHabitsBean, with di_id as its id and getIschecked as its flag reader.
     */
    public static class IncentiveBean {
        private String di_id;
        private String title;
        private String des;
        private boolean ischecked;

        public String getDes() {
            return des;
        }

        public String getDi_id() {
            return di_id;
        }

        public boolean getIschecked() {
            return ischecked;
        }

        public String getTitle() {
            return title;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setDi_id(String di_id) {
            this.di_id = di_id;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same fields as the other two beans, but its flag reader is named isIschecked rather than
     * getIschecked, so code handling all three kinds must call a different method for this one.
     */
    public static class NonmedicineTherapyBean {
        private String dnt_id;
        private String title;
        private String des;
        private boolean ischecked;

        public String getDes() {
            return des;
        }

        public String getDnt_id() {
            return dnt_id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the flag set by setIschecked; false by default.
         */
        public boolean isIschecked() {
            return ischecked;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setDnt_id(String dnt_id) {
            this.dnt_id = dnt_id;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
