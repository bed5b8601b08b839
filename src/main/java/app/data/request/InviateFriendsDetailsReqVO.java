/*
 * Plain holder for a request carrying start and end time strings, a lastId and an int pageSize.
 * Values pass through the accessors unchanged, with no checks.
 */
package app.data.request;

public class InviateFriendsDetailsReqVO {

    public String endTime;
    public String lastId;
    /**
     * Because pageSize is an int, it reads 0 when never set, while the String fields read null.
     */
    public int pageSize;
    /**
     * The fields are public as well as having accessors, so callers can bypass the setters.
     */
    public String startTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
