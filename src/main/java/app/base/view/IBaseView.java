/*
 * View contract: show or hide loading, receive one result of type T, or show an error with a
 * message.
 */
package app.base.view;

public interface IBaseView<T> {
    void showLoading();

    void dismissLoading();

    void setData(T data);

    void showError(Throwable throwable,String msg);

}
