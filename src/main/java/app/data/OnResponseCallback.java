/*
 * Hooks for one request, which ResponseObserver calls as onStart, then an exception, a server
 * message or success data with hasNext, then onEnd.
 */
package app.data;

public interface OnResponseCallback<T> {
    void onStart();

    void onException(Throwable e, String errorMessage);

    void onRespErrorMessage(String message);

    void onRespSuccess(T data, boolean hasNext);

    void onEnd();

}
