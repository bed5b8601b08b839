/*
 * Paged list view contract with separate loading indicators and error handlers for refresh and
 * load-more. Each data callback carries the page's items plus isHasMore, which tells the view
 * whether another page can be requested.
 */
package app.base.view;

import java.util.List;

public interface IRefreshAndLoadMoreView<T> {
    void showRefreshLoading();

    void dismissRefreshLoading();

    void showLoadMoreLoading();

    void dismissLoadMoreLoading();

    void setRefreshData(List<T> data, boolean isHasMore);

    void setLoadMoreData(List<T> data, boolean isHasMore);


    void showRefreshError(Throwable e,String msg);

    void showLoadMoreError(Throwable e,String msg);
}
