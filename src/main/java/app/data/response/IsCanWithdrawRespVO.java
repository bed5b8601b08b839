/*
 * Response pairing a boolean isCan with a message string; the accessors isCan() and setCan()
 * follow the JavaBeans boolean pattern, which names the property can.
 */
package app.data.response;

public class IsCanWithdrawRespVO {

    /**
     * isCan : true
     * msg :
     */

    private boolean isCan;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public boolean isCan() {
        return isCan;
    }

    public void setCan(boolean can) {
        isCan = can;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
