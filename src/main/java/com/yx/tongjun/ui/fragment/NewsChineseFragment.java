/*
 * Shows one category of Chinese-medicine articles as a list with pull-to-refresh and load-more.
 * The category type and page title come from the fragment arguments. loadData asks the presenter
 * for a page, starting at the number of items already loaded, and the answers come back through
 * setRefreshData and setLoadMoreData, which update the adapter and the empty-data view. Tapping an
 * article opens its web page.
 */
package com.yx.tongjun.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.base.config.ApiBaseConstants;
import app.base.fragment.NewRefreshAndLoadMoreFragment;
import app.data.model.ChineseMedicalentryBean;
import app.data.request.ChineseMedicalentryReqVO;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.R;
import com.yx.tongjun.base.ui.activity.WebViewActivity;
import com.yx.tongjun.presenter.ChineseMedicalPresenter;
import com.yx.tongjun.ui.adapter.NewsChineseAdapter;
import com.yx.tongjun.view.IChineseMedicalView;
import com.yx.tongjun.widgets.DividerLine;

import java.util.ArrayList;
import java.util.List;

public class NewsChineseFragment extends NewRefreshAndLoadMoreFragment implements NewsChineseAdapter.OnRecyclerViewListener, IChineseMedicalView {
    private RefreshLayout mRefreshLayout;
    private LinearLayout mEmptyDataLayout;
    private RecyclerView mRecyclerView;

    /**
     * Backing list for item clicks and for the load-more offset; a refresh replaces it with the
     * new list.
     */
    private List<ChineseMedicalentryBean> mDataList = new ArrayList<>();
    private NewsChineseAdapter mAdapter;
    private String type;
    private String title;
    private ChineseMedicalPresenter presenter;

    /** Used when Android recreates the fragment; type and title then come from the arguments. */
    public NewsChineseFragment() {
    }

    /**
     * The values go into the arguments so that a copy recreated through the no-argument
     * constructor still has them; onCreateView reads them back.
     */
    public NewsChineseFragment(String type, String title) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("title", title);
        setArguments(args);
    }

    private void initView(View view) {
        presenter = new ChineseMedicalPresenter(getActivity(), this);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mEmptyDataLayout = view.findViewById(R.id.empty_data);
        mRecyclerView = view.findViewById(R.id.main_recycle);
        DividerLine dividerLine = new DividerLine(1);
        // The divider thickness comes from the dimen_1 resource and its colour from
        // split_line_color.
        dividerLine.setSize((int) getResources().getDimension(R.dimen.dimen_1));
        dividerLine.setColor(getResources().getColor(R.color.split_line_color));
        mRecyclerView.addItemDecoration(dividerLine);
    }

    private void initAdapter() {
        mAdapter = new NewsChineseAdapter(getActivity(), mDataList, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        loadData(true);
    }

    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        return mRefreshLayout;
    }

    @Override
    public void onPullRefresh() {
        loadData(true);
    }

    @Override
    public void onLoadMoreData() {
        loadData(false);
    }

    /**
     * A refresh sends an empty start number for the first page; load-more sends the current list
     * size as text. Example: with 20 items loaded, the request asks from "20".
     */
    private void loadData(Boolean refrsh) {
        ChineseMedicalentryReqVO reqVO = new ChineseMedicalentryReqVO();
        if (refrsh) {
            reqVO.setStartNum("");
        } else {
            reqVO.setStartNum(mDataList.size() + "");
        }
        reqVO.setType(type);
        presenter.getChineseMedicalData(reqVO, refrsh);
    }

    @Override
    public void setRefreshData(List<ChineseMedicalentryBean> data, boolean isEnd) {
        // Hides the empty view, replaces the list, and shows the empty view again if the adapter
        // ends with no items.
        if (mEmptyDataLayout.getVisibility() == View.VISIBLE) {
            mEmptyDataLayout.setVisibility(View.GONE);
        }
        mDataList = data;
        mAdapter.refresh(data);
        if (mAdapter.getCount() == 0) {
            mEmptyDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoadMoreData(List<ChineseMedicalentryBean> data, boolean isEnd) {
        // Items are appended first. A page shorter than mPageSize marks the end of the data: with
        // a page size of 10, a page of 7 is added and load-more is then closed. An empty page
        // closes load-more without adding anything.
        mDataList.addAll(data);
        if (!data.isEmpty()) {
            if (mEmptyDataLayout.getVisibility() == View.VISIBLE) {
                mEmptyDataLayout.setVisibility(View.GONE);
            }
            if (data.size() < mPageSize) {
                mAdapter.loadMore(data);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mAdapter.loadMore(data);
            }
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // If the adapter still has no items, the empty view is shown.
        if (mAdapter.getCount() == 0) {
            mEmptyDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs the arguments set by the two-argument constructor.
        type = getArguments().getString("type");
        title = getArguments().getString("title");
        View view = inflater.inflate(R.layout.fragment_news_chinese, null, false);
        initView(view);
        initAdapter();
        return view;
    }

    @Override
    public void onItemClick(final int position) {
        ChineseMedicalentryBean bean = mDataList.get(position);
        // The article page is WEB_URL with the article_detial path and the item's aid; the
        // category title becomes the web page title.
        String url = ApiBaseConstants.WEB_URL + "/article_detial?aid=" +bean.getAid();
        WebViewActivity.start(url, title);
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returns false, so long presses are not consumed.
        return false;
    }

    @Override
    public void showLoadMoreError(Throwable e, String errorMessage) {
    }

    @Override
    public void dismissLoadMoreLoading() {
        // Stops the load-more spinner.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showLoadMoreLoading() {
    }

    @Override
    public void showRefreshError(Throwable e, String errorMessage) {
    }

    @Override
    public void dismissRefreshLoading() {
        // Stops the pull-to-refresh spinner.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showRefreshLoading() {
    }

}
