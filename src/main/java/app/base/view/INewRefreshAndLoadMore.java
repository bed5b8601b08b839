/*
 * Two user-triggered paging actions: pull to refresh, and load the next page.
 */
package app.base.view;

public interface INewRefreshAndLoadMore {
    void onPullRefresh();

    void onLoadMoreData();
}
