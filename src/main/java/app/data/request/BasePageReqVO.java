/*
 * Paging request that holds lastId and pageSize as ints; both read 0 until set, and nothing here
 * rejects zero or negative values.
 */
package app.data.request;

public class BasePageReqVO {
    private int lastId;
    private int pageSize;


    public int getLastId() {
        return lastId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
