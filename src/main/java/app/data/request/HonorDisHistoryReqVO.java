/*
 * Holds lastId, pageSize and type, all as Strings. pageSize is not parsed or range-checked, so a
 * caller that needs a number must convert it and handle null.
 */
package app.data.request;

public class HonorDisHistoryReqVO {

    private String lastId;
    private String pageSize;
    private String type;

    public String getLastId() {
        return lastId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }
}
