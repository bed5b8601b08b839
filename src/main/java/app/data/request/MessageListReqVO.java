/*
 * Request holder with lastId, pageSize and type strings. Values go in through the setters and come
 * out through the getters unchanged, and read null until set.
 */
package app.data.request;

public class MessageListReqVO {
    private String lastId;
    private String pageSize;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
