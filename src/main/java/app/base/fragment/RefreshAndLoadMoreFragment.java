/*
 * Fragment base that prepares a RefreshAndLoadMoreView list supplied by the subclass: an
 * empty-data layout, a vertical smooth-scrolling layout manager, a load-more footer,
 * pull-to-refresh, and finally the adapter. A pull gesture ends in onPullRefresh and reaching the
 * end of the list ends in onLoadMore, both from IRefreshAndLoadMore, and initData is called after
 * each setup.
 */
package app.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.RefreshAndLoadMoreAdapter;
import app.base.view.IRefreshAndLoadMore;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.layoutmanagers.ScrollSmoothLineaerLayoutManager;
import com.yx.tongjun.base.R;
import com.yx.tongjun.widgets.RefreshAndLoadMoreView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class RefreshAndLoadMoreFragment extends Fragment implements IRefreshAndLoadMore {

    public abstract RefreshAndLoadMoreView getmRefreshAndLoadMoreView();

    public abstract RefreshAndLoadMoreAdapter getRefreshAndLoadMoreAdapter();

    public abstract void initData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onViewCreated is never called when there is no view, so for a fragment whose
        // onCreateView returns null this is the only initData call.
        if (getView() == null) {
            initData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        // onActivityCreated only calls initData when there is no view, so it runs once per view.
        initData();
    }

    private void initRecyclerView() {
        RefreshAndLoadMoreView refreshAndLoadMoreView = getmRefreshAndLoadMoreView();

        // Both the view and the adapter are checked before use, and if either is missing the
        // fragment throws IllegalArgumentException during view creation.
        if (refreshAndLoadMoreView == null) {
            throw new IllegalArgumentException("RefreshAndLoadMoreView不能为空");
        }
        refreshAndLoadMoreView.setHasFixedSize(false);
        refreshAndLoadMoreView.setEmptyView(R.layout.layout_empty_data, UltimateRecyclerView.EMPTY_KEEP_HEADER_AND_LOARMORE);
        RefreshAndLoadMoreAdapter adapter = getRefreshAndLoadMoreAdapter();
        if (adapter == null) {
            throw new IllegalArgumentException("RefreshAndLoadMoreAdapter不能为空");
        }
        refreshAndLoadMoreView.setLayoutManager(new ScrollSmoothLineaerLayoutManager(getContext(), RecyclerView.VERTICAL, false, 300));

        // The load-more footer and both listeners are set before setAdapter, so the adapter is
        // attached to a view that is already fully configured.
        enableLoadMore(refreshAndLoadMoreView);
        enableRefresh(refreshAndLoadMoreView);
        refreshAndLoadMoreView.setAdapter(adapter);

    }


    private void enableRefresh(RefreshAndLoadMoreView refreshAndLoadMoreView) {
        // Asks the pull-to-refresh frame to refresh without a user gesture. The handler set next
        // is what turns the start of a refresh into onPullRefresh.
        refreshAndLoadMoreView.mPtrFrameLayout.autoRefresh(false);
        refreshAndLoadMoreView.mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            //checkCanDoRefresh决定刷新的手势是否生效
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows the pull only when the content cannot scroll any further up, that is,
                // when the list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }


            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                onPullRefresh();
            }
        });
    }

    public void enableLoadMore(RefreshAndLoadMoreView refreshAndLoadMoreView) {
        refreshAndLoadMoreView.setLoadMoreView(R.layout.layout_common_load_more_progressbar);
        refreshAndLoadMoreView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // The item count and last visible position are ignored, so the subclass decides
                // which page to fetch.
                onLoadMore();
            }
        });
    }
}
