/*
 * Request holder with lastId, o_id and pageSize strings, each stored and returned unchanged. It
 * pairs o_id with lastId and pageSize, where PerferScheduleReqVO pairs it with a day.
 */
package app.data.request;

public class SeatDetailsReqVO {

    private String lastId;
    private String o_id;
    private String pageSize;

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public String getO_id() {
        return o_id;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
