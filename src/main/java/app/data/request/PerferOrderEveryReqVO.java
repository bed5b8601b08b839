/*
 * Holds a day, a lastId and a pageSize, all strings. The day is stored as free text, so whoever
 * fills it decides its format.
 */
package app.data.request;

public class PerferOrderEveryReqVO {
    private String day;
    private String lastId;
    private String pageSize;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
