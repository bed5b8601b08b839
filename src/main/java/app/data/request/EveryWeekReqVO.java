/*
 * Holds a day String and week_json, a list of lists of Strings that is stored and returned by
 * reference.
 */
package app.data.request;

import java.util.List;

public class EveryWeekReqVO {

    private String day;
    /**
     * The outer and inner lists may be of any length, including empty, and nothing here checks
     * their sizes. The field is null until set.
     */
    private List<List<String>> week_json;

    public String getDay() {
        return day;
    }

    public List<List<String>> getWeek_json() {
        return week_json;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setWeek_json(List<List<String>> week_json) {
        this.week_json = week_json;
    }


}
