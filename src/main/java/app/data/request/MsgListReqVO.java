/*
 * Request holder with otherUid, pageSize and servertime strings, each null until set.
 */
package app.data.request;

public class MsgListReqVO {
    private String otherUid;
    private String pageSize;
    /**
     * servertime is a String here, while Messagebean stores servertime as a long, so moving a
     * value between them needs a conversion.
     */
    private String servertime;

    public String getOtherUid() {
        return otherUid;
    }

    public void setOtherUid(String otherUid) {
        this.otherUid = otherUid;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getServertime() {
        return servertime;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }
}
