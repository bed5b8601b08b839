/*
 * Response carrying isHas and msgInfo as strings; isHas is text rather than a boolean, so any
 * check on it is a string comparison.
 */
package app.data.response;

public class GetNotPayOrderRespVO {
    private  String isHas;
    private  String msgInfo;

    public String getIsHas() {
        return isHas;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setIsHas(String isHas) {
        this.isHas = isHas;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }
}
