/*
 * Fragment base that connects a RefreshLayout supplied by the subclass to the paging callbacks of
 * INewRefreshAndLoadMore: a pull calls onPullRefresh and a load-more calls onLoadMoreData. The
 * listeners are attached only after BaseFragment has run initView2 and initData, so the subclass
 * must be able to return its layout by then.
 */
package app.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.base.view.INewRefreshAndLoadMore;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class NewRefreshAndLoadMoreFragment extends BaseFragment implements INewRefreshAndLoadMore {
    public int mPageSize = 15;

    public abstract RefreshLayout getRefreshAndLoadMoreView();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
    }

    private void initListener() {
        RefreshLayout refreshAndLoadMoreView = getRefreshAndLoadMoreView();
        // A missing layout fails fast with IllegalArgumentException while the view is being
        // created.
        if (refreshAndLoadMoreView == null) {
            throw new IllegalArgumentException("RefreshAndLoadMoreView不能为空");
        }
        initRefreshListener(refreshAndLoadMoreView);
        initLoadMoreListener(refreshAndLoadMoreView);
    }

    private void initLoadMoreListener(RefreshLayout refreshAndLoadMoreView) {
        refreshAndLoadMoreView.setOnLoadMoreListener(refreshLayout -> {
            handleLoadMore(refreshLayout);
        });

    }


    /**
     * 关联下拉刷新
     */
    private void initRefreshListener(RefreshLayout refreshAndLoadMoreView) {
        // Lets the layout start a load-more by itself when the list reaches its end.
        refreshAndLoadMoreView.setEnableAutoLoadMore(true);
        refreshAndLoadMoreView.setOnRefreshListener(refreshLayout -> {
            handlePullRefresh(refreshLayout);
        });
    }

    private void handlePullRefresh(RefreshLayout refreshLayout) {
        onPullRefresh();
    }

    private void handleLoadMore(RefreshLayout refreshLayout) {

        onLoadMoreData();
    }
}
