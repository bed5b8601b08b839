/**
 * Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview): a FrameLayout holding a
 * RecyclerView, with an empty view shown over the list while the adapter has no data rows, and a
 * load-more footer plus listener: scrolling down to the last row calls loadMore once for each
 * data-row count. Only the members the app calls.
 */
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class UltimateRecyclerView extends FrameLayout {

    /** Empty-view policy: the list (with its load-more footer) stays under the empty view. */
    public static final int EMPTY_KEEP_HEADER_AND_LOARMORE = 1;

    protected RecyclerView mRecyclerView;
    private View mEmptyView;
    private int mLoadMoreLayoutId;
    private OnLoadMoreListener mOnLoadMoreListener;
    private UltimateViewAdapter mAdapter;
    /** Data-row count at the last loadMore call, so one end of the list asks only once. */
    private int mLastLoadMoreCount = -1;

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore(dy);
            }
        });
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Inflates the layout as the empty view, shown over the list while there are no data rows.
     * The one policy, EMPTY_KEEP_HEADER_AND_LOARMORE, keeps the list and its footer under it.
     */
    public void setEmptyView(int emptyResourceId, int emptyViewPolicy) {
        if (mEmptyView != null) {
            removeView(mEmptyView);
        }
        mEmptyView = LayoutInflater.from(getContext()).inflate(emptyResourceId, this, false);
        addView(mEmptyView);
        updateEmptyView();
    }

    /**
     * Layout of the footer row shown under the data rows while a load-more listener is set.
     */
    public void setLoadMoreView(int layoutResId) {
        mLoadMoreLayoutId = layoutResId;
        applyLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
        applyLoadMore();
    }

    public void setAdapter(UltimateViewAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        mLastLoadMoreCount = -1;
        mRecyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        applyLoadMore();
        updateEmptyView();
    }

    private void applyLoadMore() {
        if (mAdapter != null) {
            mAdapter.setLoadMoreLayout(mOnLoadMoreListener != null ? mLoadMoreLayoutId : 0);
        }
    }

    private void updateEmptyView() {
        if (mEmptyView != null) {
            boolean empty = mAdapter == null || mAdapter.getAdapterItemCount() == 0;
            mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    private void checkLoadMore(int dy) {
        if (dy <= 0 || mOnLoadMoreListener == null || mAdapter == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int count = mAdapter.getAdapterItemCount();
        if (lastVisible >= layoutManager.getItemCount() - 1 && count != mLastLoadMoreCount) {
            mLastLoadMoreCount = count;
            mOnLoadMoreListener.loadMore(count, lastVisible);
        }
    }

    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }
}
