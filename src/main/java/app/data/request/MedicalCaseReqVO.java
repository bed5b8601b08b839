/*
 * Request holder combining a lastId, an int p_uid, an int pageSize, a searchTerm and a string
 * statu. The accessors store and return each value as given.
 */
package app.data.request;

public class MedicalCaseReqVO {

    private String lastId;
    /**
     * p_uid and pageSize read 0 when unset, while statu is a String in this type and reads null.
     */
    private int p_uid;
    private int pageSize;
    private String searchTerm;
    private String statu;

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public int getP_uid() {
        return p_uid;
    }

    public void setP_uid(int p_uid) {
        this.p_uid = p_uid;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }
}
