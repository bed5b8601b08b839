/*
 * Holds start and end time, a lastId and a pageSize, all strings, with plain accessors and no
 * checks.
 */
package app.data.request;

public class MoneyDetailReqVO {

    private String endTime;
    private String lastId;
    /**
     * This type has the same four fields as InviateFriendsDetailsReqVO, but here pageSize is a
     * String and all fields are private, so values moved between the two need converting.
     */
    private String pageSize;
    private String startTime ;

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

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
