/*
 * Connects a refresh layout supplied by the subclass so that a pull-to-refresh calls onPullRefresh
 * and a load-more calls onLoadMoreData, with auto load-more turned on.
 */
package app.base.activity;

import app.base.view.INewRefreshAndLoadMore;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class BaseRefreshAndLoadMoreActivity extends BaseActivity implements INewRefreshAndLoadMore{

    /**
     * Subclasses can read or change this page size, which defaults to 15 items.
     */
    protected int pageSize = 15;


    private void handleLoadMore(RefreshLayout refreshLayout) {
        onLoadMoreData();
    }

    private void initLoadMoreListener(RefreshLayout refreshLayout) {
        refreshLayout.setOnLoadMoreListener(this::handleLoadMore);
    }

    private void initRefreshListener(RefreshLayout refreshLayout) {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(this::handlePullRefresh);

    }

    private void handlePullRefresh(RefreshLayout refreshLayout) {
        onPullRefresh();
    }

    public void initListener() {
        RefreshLayout refreshAndLoadMoreView = getRefreshAndLoadMoreView();
        // getRefreshAndLoadMoreView must return a layout by the time onStart runs, or an
        // IllegalArgumentException ends the start.
        if (refreshAndLoadMoreView==null) {
            throw new IllegalArgumentException("RefreshAndLoadMoreView不能为空");
        }
        initRefreshListener(refreshAndLoadMoreView);
        initLoadMoreListener(refreshAndLoadMoreView);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs from onStart, which follows onCreate, so the subclass views exist; it runs again
        // each time the activity restarts.
        initListener();
    }

    public abstract RefreshLayout getRefreshAndLoadMoreView();
}
