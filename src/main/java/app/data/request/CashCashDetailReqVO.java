/*
 * Holds four string fields for a time range and paging. Unlike in BasePageReqVO, lastId and
 * pageSize are strings here, so they read null rather than 0 when never set.
 */
package app.data.request;

public class CashCashDetailReqVO {
    /**
     * Neither time is parsed, and nothing checks that startTime comes before endTime.
     */
    private String endTime;
    private String lastId;
    private String pageSize;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public String getLastId() {
        return lastId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
