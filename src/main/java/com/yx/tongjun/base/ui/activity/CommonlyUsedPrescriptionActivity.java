/*
 * Lists the user's commonly used prescriptions in pages, filtered by a name search, and returns
 * the details of the one tapped. Each edit of the search box stores the trimmed text and restarts
 * from the first page. Refresh and load-more send the same NewPrescriptionReqVO and differ only in
 * lastId, the pid of the last loaded item, which works as a page cursor. Tapping a row asks the
 * presenter for its details, and setPreInfoDetail hands them back with result code 600 and
 * finishes.
 */
package com.yx.tongjun.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseRefreshAndLoadMoreActivity;
import app.data.model.NewCommonUsePrescriptionEntity;
import app.data.model.PrescriptionsInfo;
import app.data.request.GetPrescriptionsInfoReqVO;
import app.data.request.NewPrescriptionReqVO;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.presenter.CommonlyUsedPrescriptionPresenter;
import com.yx.tongjun.base.ui.adapter.CommonlyUsedPrescriptionAdapter;
import com.yx.tongjun.base.view.IPrescriptionView;
import com.yx.tongjun.widgets.DividerLine;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用处方
 */

public class CommonlyUsedPrescriptionActivity extends BaseRefreshAndLoadMoreActivity implements IPrescriptionView, CommonlyUsedPrescriptionAdapter.IOnItemClickListener, TextWatcher {
    private RecyclerView mRefreshAndLoadMoreView;
    private CommonlyUsedPrescriptionAdapter mAdapter;
    private RefreshLayout mRefreshLayout;

    private LinearLayout empty_data;
    private CommonlyUsedPrescriptionPresenter mPresenter;

    //药方查询参数
    private String searchPrescription = "";
    private MFCleanEditText mEtChufangTel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it sets the layout and the adapter. initData creates the
        // presenter and starts the first refresh, which fills that adapter.
        initView();
        initData();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_commonly_used_prescription);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackClick(v));
        ((TextView) findViewById(R.id.title_text)).setText(getString(R.string.commonlyused_prescription));

        mEtChufangTel = findViewById(R.id.et_chufang_tel);
        mEtChufangTel.addTextChangedListener(this);

        empty_data = (LinearLayout) findViewById(R.id.empty_data);
        DividerLine line = new DividerLine(1);
        line.setSize((int) (getResources().getDimension(R.dimen.dimen_7)));
        line.setColor(getResources().getColor(R.color.split_line_color));
        mRefreshAndLoadMoreView = findViewById(R.id.xRecleview);
        mRefreshAndLoadMoreView.addItemDecoration(line);
        mRefreshAndLoadMoreView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and this activity is passed as its item click listener, so row
        // taps reach setOnItemClick.
        mAdapter = new CommonlyUsedPrescriptionAdapter(this, new ArrayList<NewCommonUsePrescriptionEntity>(), this);
        mRefreshAndLoadMoreView.setAdapter(mAdapter);
    }

    /**
     * These three intent extras are read in initData and passed unchanged into the detail request
     * when a row is tapped. Each one is null if its extra was absent.
     */
    private String is_particle_agents;
    private String particle_agents;
    private String py_id;

    @Override
    public void initData() {
        is_particle_agents = getIntent().getStringExtra("is_particle_agents");
        particle_agents = getIntent().getStringExtra("extra_particle_agents_id");
        py_id = getIntent().getStringExtra("py_id");
        mPresenter = new CommonlyUsedPrescriptionPresenter(this, this);
        onPullRefresh();
    }


    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        // The layout is cached here because dismissRefreshLoading, dismissLoadMoreLoading and
        // setLoadMoreData use mRefreshLayout. This method must therefore have been called before
        // them.
        mRefreshLayout = (RefreshLayout) this.findViewById(R.id.refreshLayout);
        return mRefreshLayout;
    }


    /**
     * lastId is null until the first non-empty page arrives. A page that comes back empty keeps
     * the previous value.
     */
    private String lastId;
    /**
     * 请求刷新数据
     */
    @Override
    public void onPullRefresh() {
        NewPrescriptionReqVO newPrescriptionReqVO = new NewPrescriptionReqVO();
        newPrescriptionReqVO.setPageSize(String.valueOf(pageSize));
        newPrescriptionReqVO.setPname(searchPrescription);
        newPrescriptionReqVO.setPre_is_commonly("1");
        newPrescriptionReqVO.setType("2");
        // An empty lastId asks for the first page. The search text and page size are the same ones
        // load-more sends.
        newPrescriptionReqVO.setLastId("");
        mPresenter.getPrescriptionRefreshData(newPrescriptionReqVO);
    }

    @Override
    public void showRefreshLoading() {

    }

    @Override
    public void dismissRefreshLoading() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showRefreshError(Throwable e, String msg) {

    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void dismissLoadMoreLoading() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showLoadMoreError(Throwable e, String msg) {

    }

    @Override
    public void onLoadMoreData() {
        NewPrescriptionReqVO newPrescriptionReqVO = new NewPrescriptionReqVO();
        newPrescriptionReqVO.setPageSize(String.valueOf(pageSize));
        newPrescriptionReqVO.setPname(searchPrescription);
        newPrescriptionReqVO.setPre_is_commonly("1");
        newPrescriptionReqVO.setType("2");
        // Continues after the last item already shown. If no non-empty page has arrived yet, this
        // is null.
        newPrescriptionReqVO.setLastId(lastId);
        mPresenter.getPrescriptionLoadMoreData(newPrescriptionReqVO);
    }

    @Override
    public void setRefreshData(List<NewCommonUsePrescriptionEntity> newCommonUsePrescriptionEntities, boolean hasMore) {
        // The empty view is hidden first and shown again only if the adapter is still empty after
        // its contents are replaced. hasMore is not read.
        if (empty_data.getVisibility() == View.VISIBLE) {
            empty_data.setVisibility(View.GONE);
        }

        // For a page of three items, lastId becomes the pid of the third item, and the next
        // load-more starts after it.
        if (newCommonUsePrescriptionEntities != null && newCommonUsePrescriptionEntities.size() > 0) {
            lastId = newCommonUsePrescriptionEntities.get(newCommonUsePrescriptionEntities.size()-1).getPid();
        }

        mAdapter.refresh(newCommonUsePrescriptionEntities);

        if (mAdapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoadMoreData(List<NewCommonUsePrescriptionEntity> newCommonUsePrescriptionEntities, boolean hasMore) {
        // A short page, such as 7 items when pageSize is 10, is appended and also marks the end of
        // the list. An empty page marks the end without changing lastId.
        if (newCommonUsePrescriptionEntities.size() > 0) {
            if (empty_data.getVisibility() == View.VISIBLE)
                empty_data.setVisibility(View.GONE);
            if (newCommonUsePrescriptionEntities.size() < pageSize) {
                mAdapter.loadMore(newCommonUsePrescriptionEntities);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mAdapter.loadMore(newCommonUsePrescriptionEntities);
            }
            lastId = newCommonUsePrescriptionEntities.get(newCommonUsePrescriptionEntities.size()-1).getPid();
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        if (mAdapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }


    private void onBackClick(View v) {
        finish();
    }


    @Override
    public void setOnItemClick(int position) {
        // The cast assumes every adapter item is a NewCommonUsePrescriptionEntity, which holds as
        // long as the adapter is filled only by refresh and loadMore here.
        NewCommonUsePrescriptionEntity mItem = (NewCommonUsePrescriptionEntity) mAdapter.getItem(position);
        GetPrescriptionsInfoReqVO mGetPrescriptionsInfoReqVO = new GetPrescriptionsInfoReqVO();
        mGetPrescriptionsInfoReqVO.setPid(mItem.getPid());
        mGetPrescriptionsInfoReqVO.setIsInCommonly("0");
        mGetPrescriptionsInfoReqVO.setPy_id(py_id);
        mGetPrescriptionsInfoReqVO.setIsKe(is_particle_agents);
        mGetPrescriptionsInfoReqVO.setBrand_id(particle_agents);
        mPresenter.getChufangDetail(mGetPrescriptionsInfoReqVO);
    }


    @Override
    public void setPreInfoDetail(PrescriptionsInfo mPrescriptionsInfo) {
        Intent mIntent = new Intent();
        // The caller receives the prescription data and the lacks data under these two keys, with
        // result code 600.
        mIntent.putExtra("prescriptionDate", mPrescriptionsInfo.getPreData());
        mIntent.putExtra("lacksData", mPrescriptionsInfo.getLacksData());
        setResult(600, mIntent);
        finish();
    }

    @Override
    public void setPreInfoError(String msg) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This reads the field rather than s, which gives the same text. Every edit, including
        // clearing the box, sends a new first-page request with the updated search term.
        searchPrescription = mEtChufangTel.getText().toString().trim();
        onPullRefresh();
    }
}
