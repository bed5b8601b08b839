package backend;

/**
 * A business error: the reply becomes {@code {"success":false,"code":code,"message":message}}.
 * Code -1 ({@link Backend#LOGIN_EXPIRED}) makes the app log out.
 */
public class Fail extends RuntimeException {

    final int code;

    public Fail(int code, String message) {
        super(message);
        this.code = code;
    }
}
