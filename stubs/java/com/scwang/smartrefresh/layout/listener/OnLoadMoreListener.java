/**
 * Stand-in for OnLoadMoreListener (SmartRefreshLayout library): the load-more callback of
 * RefreshLayout.setOnLoadMoreListener.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
