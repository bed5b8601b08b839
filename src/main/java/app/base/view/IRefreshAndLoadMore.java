/*
 * The same two actions as INewRefreshAndLoadMore, but the second is named onLoadMore, so the two
 * interfaces are not interchangeable.
 */
package app.base.view;

public interface IRefreshAndLoadMore {
    void onPullRefresh();

    void onLoadMore();
}
