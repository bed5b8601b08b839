/*
 * Holds keyWord, lastId, pageSize and statu, all as strings. Each setter stores its argument as
 * is, and this class checks and converts nothing.
 */
package app.data.request;

public class MedicaltreatmentReqVO {

    private String keyWord;
    private String lastId;
    /**
     * pageSize is a String in this type, so any numeric handling happens outside this class.
     */
    private String pageSize;
    private String statu;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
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

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

}
