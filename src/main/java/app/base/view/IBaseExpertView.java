/*
 * View contract for loading, errors and data. setData is varargs, so several results arrive in one
 * call.
 */
package app.base.view;

public interface IBaseExpertView<T> {
    void showLoading();

    void dismissLoading();

    void setData(T... data);

    void showError(Throwable throwable,String msg);

}
