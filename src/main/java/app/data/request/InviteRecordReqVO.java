/*
 * Request holder with a lastId and a pageSize, both kept as strings. Each is null until set and is
 * returned exactly as given.
 */
package app.data.request;

public class InviteRecordReqVO {
    private String lastId;
    private String pageSize;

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
