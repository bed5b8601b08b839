/**
 * Stand-in for RefreshLayout (com.scwang.smartrefresh.layout.api, SmartRefreshLayout library): the
 * interface the app's screens hold their pull-to-refresh layout by. SmartRefreshLayout implements
 * it. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /**
     * Called when a refresh starts (pull-down released past the header, or autoRefresh).
     */
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /**
     * Called when a load-more starts (pull-up at the end of the content, or reaching the end
     * while auto load-more is on).
     */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * Whether load-more is possible at all; off means pull-up does nothing.
     */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /**
     * With auto load-more on, scrolling the content to its end starts loading without a pull.
     */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /**
     * Starts a refresh as if the user had pulled: the refresh listener is called (posted, so a
     * listener set right after this call is still reached).
     */
    boolean autoRefresh();

    /**
     * Ends the running refresh and hides the header.
     */
    RefreshLayout finishRefresh();

    /**
     * Ends the running load-more and hides the footer.
     */
    RefreshLayout finishLoadMore();

    /**
     * Ends the running load-more and marks that there is no more data: load-more stays off until
     * the next refresh starts.
     */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
