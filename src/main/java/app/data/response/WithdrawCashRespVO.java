package app.data.response;

/**
 * Answer of withdrawCash. A non-empty msg is shown and closes the screen.
 */
public class WithdrawCashRespVO {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
