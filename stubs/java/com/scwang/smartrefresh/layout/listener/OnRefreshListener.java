/**
 * Stand-in for OnRefreshListener (SmartRefreshLayout library): the refresh callback of
 * RefreshLayout.setOnRefreshListener.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
