/*
 * Request holder with lastId, pageSize, pname, pre_is_commonly and type, all strings stored and
 * returned unchanged.
 */
package app.data.request;

public class NewPrescriptionReqVO {
    private String lastId;
    private String pageSize;
    private String pname;
    /**
     * The underscore spelling is kept in both field and accessors, so bean tools derive the
     * property name pre_is_commonly from getPre_is_commonly, matching the field. All five fields
     * here also appear in PrescriptionReqVO.
     */
    private String pre_is_commonly;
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

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getPre_is_commonly() {
        return pre_is_commonly;
    }

    public void setPre_is_commonly(String pre_is_commonly) {
        this.pre_is_commonly = pre_is_commonly;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
