package backend;

/**
 * One endpoint of the server (one HttpApi method): takes the request and returns the reply's
 * "data" (or a whole {@link Reply}); a business error is thrown as {@link Fail}
 * ({@code throw Backend.fail(code, message)}).
 */
public interface Endpoint {

    Object handle(Call call) throws Fail;
}
