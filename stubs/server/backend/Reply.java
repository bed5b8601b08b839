package backend;

/**
 * The envelope every endpoint answers in, with the JSON names of the app's BaseResponseVO:
 * success, code, message, data, hasNext.
 */
public class Reply {

    final boolean success;
    final int code;
    final String message;
    final Object data;
    boolean hasNext;

    Reply(boolean success, int code, String message, Object data) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /** Marks that a further page follows (list endpoints). */
    public Reply hasNext(boolean hasNext) {
        this.hasNext = hasNext;
        return this;
    }
}
