package app.data.response;

/**
 * 功能描述：接口统一返回结构。Every HttpApi endpoint answers with this JSON envelope:
 * <pre>
 * {"success": true, "code": 0, "message": "...", "data": {...}, "hasNext": false}
 * </pre>
 * <ul>
 * <li>success (boolean): the body's own success flag, read by isSuccess in BaseObserver and
 * ResponseObserver. true sends data to onSuccess / onRespSuccess, false sends the reply to onFail /
 * onRespErrorMessage.</li>
 * <li>code (int): with success false, -1 means the login ran out (token missing or no longer
 * valid): the observers broadcast "LoginOut" with message and BaseActivity goes back to login; any
 * other value is a plain business error. With success true it is 0, except where an endpoint
 * reports its outcome in it: seachTel_v2 answers 1 (a notice, message shown in a dialog), 2 (a doctor
 * account has this number), 3 (only a patient account has it), 4 (no account has it).</li>
 * <li>message (String): the text shown to the user, on failure as well as on success.</li>
 * <li>data: the payload, of the type HttpApi declares for the endpoint; may be null.</li>
 * <li>hasNext (boolean): whether a further page follows, handed to onRespSuccess; false when
 * absent.</li>
 * </ul>
 */
public class BaseResponseVO<T> {

    private boolean success;
    private int code;
    private String message;
    private T data;
    private boolean hasNext;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
