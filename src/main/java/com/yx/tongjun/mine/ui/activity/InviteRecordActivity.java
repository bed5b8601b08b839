/*
 * Shows the user's invite records as a paged list with pull-to-refresh and load-more through
 * InviteRecordPresenter. initView creates the presenter, initData requests the first page, and
 * initAdapter builds the adapter over the records list. Later pages are either swapped in by
 * setRefreshData or appended by setLoadMoreData. The empty-state view is shown whenever the
 * adapter has no items, and load-more requests are keyed by the oid id of the last record held.
 */
package com.yx.tongjun.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseRefreshAndLoadMoreActivity;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.model.InviteRecordEntity;
import app.data.request.InviteRecordReqVO;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.InviteRecordPresenter;
import com.yx.tongjun.mine.ui.adapter.InviateRecordAdapter;
import com.yx.tongjun.widgets.DividerLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录
 */
public class InviteRecordActivity extends BaseRefreshAndLoadMoreActivity implements View.OnClickListener, IRefreshAndLoadMoreView {


    private ImageView back_button;
    private TextView title_text;
    private RecyclerView main_recycle;
    InviateRecordAdapter adapter;
    InviteRecordPresenter presenter;

    private RefreshLayout mRefreshLayout;

    List<InviteRecordEntity> records;

    private LinearLayout empty_data;

    /**
     * Fallback cursor for onLoadMoreData; it starts empty and is updated on each load-more that
     * finds records.
     */
    private String lastID = "";

    /**
     * initView must run before initData, because initData sends nothing while the presenter,
     * created in initView, is still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_record);
        initView();
        initData();
        initAdapter();

    }


    /**
     * Each piece is created only once; records is always non-null afterwards, which onLoadMoreData
     * relies on.
     */
    private void initAdapter() {
        if (records == null) {
            records = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new InviateRecordAdapter(this, records);
            main_recycle.setAdapter(adapter);
        }

    }


    @Override
    public void dismissLoadMoreLoading() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void dismissRefreshLoading() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        return mRefreshLayout;
    }

    @Override
    public void initData() {


        if (presenter != null) {
            InviteRecordReqVO vo = new InviteRecordReqVO();
            vo.setLastId("");
            // This request type takes the page size as a String.
            vo.setPageSize(String.valueOf(pageSize));
            presenter.getInviteRecord(vo, true);
        }

    }


    @Override
    public void initView() {

        back_button = (ImageView) findViewById(R.id.back_button);
        back_button.setOnClickListener(this);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText(getText(R.string.inviterecord));
        // The title and the list are also routed to onClick, but onClick only acts on the back
        // button, so their clicks do nothing.
        title_text.setOnClickListener(this);

        main_recycle = findViewById(R.id.main_recycle);
        main_recycle.setOnClickListener(this);
        main_recycle.setLayoutManager(new LinearLayoutManager(InviteRecordActivity.this));
        DividerLine dividerLinedecoration = new DividerLine(1);
        dividerLinedecoration.setSize((int) getResources().getDimension(R.dimen.dimen_1));
        dividerLinedecoration.setColor(getResources().getColor(R.color.clo_e6e6e6));
        main_recycle.addItemDecoration(dividerLinedecoration);

        if (presenter == null) {
            presenter = new InviteRecordPresenter(this, this);
        }

        empty_data = findViewById(R.id.empty_data);


    }


    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.back_button) {
            this.finish();
        }

    }


    @Override
    public void setLoadMoreData(List list, boolean isRefresh) {
        // Unlike the details screen, records keeps every page received, so the next cursor comes
        // from the last record overall.
        records.addAll(list);
        if (list.size() > 0) {

            if (empty_data.getVisibility() == View.VISIBLE) {
                empty_data.setVisibility(View.GONE);
            }
            // A page shorter than pageSize ends load-more, and an empty page ends it as well.
            if (list.size() < pageSize) {
                adapter.loadMore(list);
                mRefreshLayout.finishLoadMoreWithNoMoreData();

            } else {
                adapter.loadMore(list);
            }


        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        if (adapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setRefreshData(List list, boolean isRefresh) {
        if (empty_data.getVisibility() == View.VISIBLE) {
            empty_data.setVisibility(View.GONE);
        }

        // The refreshed list replaces records, so later load-more pages are added to this list.
        records = list;
        adapter.refresh(records);
        if (adapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void showRefreshLoading() {

    }

    @Override
    public void showLoadMoreError(Throwable e, String errorMsg) {

    }

    @Override
    public void showRefreshError(Throwable e, String errorMsg) {

    }

    /**
     * Uses the last held record's oid id as the cursor, and keeps a copy of it in lastID.
     */
    @Override
    public void onLoadMoreData() {
        InviteRecordReqVO vo = new InviteRecordReqVO();
        if (records.size() > 0) {
            lastID = records.get(records.size() - 1).getOid_id();
            vo.setLastId(records.get(records.size() - 1).getOid_id());
        } else {

            // With no records held, the last stored cursor is sent, which is "" before any
            // load-more.
            vo.setLastId(lastID);
        }
        vo.setPageSize(String.valueOf(pageSize));
        presenter.getInviteRecord(vo, false);
    }

    /**
     * An empty lastId and true mark this as a fresh first-page request, the same as initData.
     */
    @Override
    public void onPullRefresh() {
        InviteRecordReqVO vo = new InviteRecordReqVO();
        vo.setLastId("");
        vo.setPageSize(String.valueOf(pageSize));
        presenter.getInviteRecord(vo, true);
    }


}
