package app.data.model;

/**
 * Booked patients of one weekday (orgWeekOrderStatistics, Monday first). num is a String and "0"
 * hides the day's label.
 */
public class OrderPatientSumEntity {

    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
