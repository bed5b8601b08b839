/*
 * Lists prescriptions page by page through EditortMyPriscriptionPresenter, filtered by the search
 * box, and hands the tapped one back to the host activity. onCreateView binds the views and must
 * run before initData, which reads the launch arguments, attaches an empty adapter and starts the
 * first load. Refresh and load-more requests share the search text and the lastID cursor. Results
 * return through setRefreshData and setLoadMoreData, which move that cursor and toggle the empty
 * placeholder. A tap asks the presenter for full details, and setPreInfoDetail sends them back
 * with result code 700 and closes the activity.
 */
package com.yx.tongjun.base.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.NewRefreshAndLoadMoreFragment;
import app.data.model.NewCommonUsePrescriptionEntity;
import app.data.model.PrescriptionsInfo;
import app.data.request.GetPrescriptionsInfoReqVO;
import app.data.request.NewPrescriptionReqVO;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.presenter.EditortMyPriscriptionPresenter;
import com.yx.tongjun.base.ui.adapter.MyPrescriptionDetailsAdapter;
import com.yx.tongjun.base.view.IPrescriptionView;
import com.yx.tongjun.widgets.DividerLine;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * “我的处方”界面
 */
public class MyPriscriptionFragment extends NewRefreshAndLoadMoreFragment implements IPrescriptionView, TextWatcher, MyPrescriptionDetailsAdapter.IItemClick {
    private String pcid = "";
    private MFCleanEditText mEtChufangSearch;
    /**
     * Taken from the is_particle_agents argument and sent unchanged as isKe with each detail
     * request.
     */
    private String is_particle_agents = "";
    private String particle_agents;//颗粒剂id
    private String type = "";//这个代表处方类型
    private RecyclerView mRefreshAndLoadMoreView;
    private EditortMyPriscriptionPresenter mPresenter;
    private RefreshLayout mRefreshLayout;
    private MyPrescriptionDetailsAdapter prescriptionDetailsAdapter;//处方适配器
    /**
     * Starts empty. After each non-empty page it holds the pid of that page's last row, so the
     * next load-more continues after it. A result with no rows leaves it as it was.
     */
    private String lastID = "";//分页的id
    private String mSerchText = "";//搜索的文字
    /**
     * Copied from the py_id argument into every detail request.
     */
    private String py_id;
    private int FIRST_ITEM = 0;
    /**
     * Placeholder made visible whenever a result leaves the adapter with no rows.
     */
    private LinearLayout empty_data;

    @Override
    public void showLoadMoreError(Throwable e, String message) {

    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void showRefreshError(Throwable e, String message) {

    }

    @Override
    public void showRefreshLoading() {

    }

    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        return mRefreshLayout;
    }

    @Override
    public void initData() {
        // Needs onCreateView to have run, since the adapter and refresh call use its views. If
        // getArguments() is null, the next line throws. Missing string arguments come back as
        // null, and a missing prescription_type becomes "0" because getInt defaults to 0.
        mPresenter = new EditortMyPriscriptionPresenter(getActivity(), this);
        Bundle bundle = getArguments();
        is_particle_agents = bundle.getString("is_particle_agents");
        particle_agents = bundle.getString("extra_particle_agents_id");
        py_id = bundle.getString("py_id");
        type = String.valueOf(bundle.getInt("prescription_type"));
        prescriptionDetailsAdapter = new MyPrescriptionDetailsAdapter(getActivity(), new ArrayList<>(), this);
        mRefreshAndLoadMoreView.setAdapter(prescriptionDetailsAdapter);
        // Starts the first load through the refresh layout. The list stays empty until a result
        // reaches setRefreshData.
        mRefreshLayout.autoRefresh();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_prescription, null, false);
        mRefreshAndLoadMoreView = rootView.findViewById(R.id.main_recycle);
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize((int) getResources().getDimension(R.dimen.title_below_view_size2));
        dividerLine.setColor(getResources().getColor(R.color.split_line_color));
        mRefreshAndLoadMoreView.addItemDecoration(dividerLine);
        mRefreshAndLoadMoreView.setLayoutManager(new LinearLayoutManager(getActivity()));
        empty_data = rootView.findViewById(R.id.empty_data);
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        mEtChufangSearch = rootView.findViewById(R.id.et_chufang_search);
        // The fragment itself is the watcher, so every edit ends in afterTextChanged and a new
        // first-page request.
        mEtChufangSearch.addTextChangedListener(this);
        return rootView;
    }

    @Override
    public void onLoadMoreData() {
        // Uses the same fixed filters and search text as onPullRefresh, so each later page
        // continues the same query after lastID.
        NewPrescriptionReqVO reqVO = new NewPrescriptionReqVO();
        reqVO.setType("2");//不要动
        reqVO.setPre_is_commonly("1");//不要动
        reqVO.setLastId(lastID);
        // Sent as the string 15, but setLoadMoreData judges the last page against the inherited
        // mPageSize.
        reqVO.setPageSize("15");
        reqVO.setPname(mSerchText);
        mPresenter.getPrescriptionLoadMoreData(reqVO);
    }

    @Override
    public void onPullRefresh() {
        NewPrescriptionReqVO reqVO = new NewPrescriptionReqVO();
        reqVO.setType("2");//不要动
        reqVO.setPre_is_commonly("1");//不要动
        // An empty lastId asks for the first page. The field lastID is not cleared here; it is
        // only overwritten when setRefreshData receives rows.
        reqVO.setLastId("");
        reqVO.setPageSize("15");
        reqVO.setPname(mSerchText);
        mPresenter.getPrescriptionRefreshData(reqVO);
    }

    @Override
    public void setRefreshData(List<NewCommonUsePrescriptionEntity> preData, boolean hasMore) {
        // Hide the placeholder first so that it reappears only if this result leaves the adapter
        // empty.
        if (empty_data.getVisibility() == View.VISIBLE) {
            empty_data.setVisibility(View.GONE);
        }
        if (preData.size() > 0) {
            // Cursor for the next load-more. For example, rows with pids a, b, c leave lastID as
            // c.
            lastID = preData.get(preData.size() - 1).getPid();
        }
        prescriptionDetailsAdapter.refresh(preData);
        if (prescriptionDetailsAdapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoadMoreData(List<NewCommonUsePrescriptionEntity> preData, boolean hasMore) {
        if (preData.size() > 0) {
            if (empty_data.getVisibility() == View.VISIBLE) {
                empty_data.setVisibility(View.GONE);
            }
            // A short page means there is nothing further. With mPageSize 15, a page of 9 rows is
            // appended and the footer switches to no-more-data, while a full page of 15 keeps
            // load-more open.
            if (preData.size() < mPageSize) {
                prescriptionDetailsAdapter.loadMore(preData);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                prescriptionDetailsAdapter.loadMore(preData);
            }
            lastID = preData.get(preData.size() - 1).getPid();
        } else {
            // An empty page also ends paging, and lastID and the rows stay as they were.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (prescriptionDetailsAdapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void dismissRefreshLoading() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void dismissLoadMoreLoading() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every keystroke, including clearing the box, restarts the list from the first page with
        // the trimmed text.
        mSerchText = mEtChufangSearch.getText().toString().trim();
        onPullRefresh();
    }

    @Override
    public void setOnItemClick(int position) {
        // position indexes the adapter's rows, so the cast assumes every item there is a
        // NewCommonUsePrescriptionEntity.
        NewCommonUsePrescriptionEntity medicEntity = (NewCommonUsePrescriptionEntity) prescriptionDetailsAdapter.getItem(position);
        final GetPrescriptionsInfoReqVO reqVO = new GetPrescriptionsInfoReqVO();
        reqVO.setPid(medicEntity.getPid());
        reqVO.setPy_id(py_id);
        reqVO.setIsInCommonly("0");
        reqVO.setIsKe(is_particle_agents);
        reqVO.setBrand_id(particle_agents);
        // The answer arrives in setPreInfoDetail on success or in setPreInfoError otherwise.
        mPresenter.getPrescriptionsInfo_v2(reqVO);

    }

    @Override
    public void setPreInfoDetail(PrescriptionsInfo data) {
        Intent intent = new Intent();
        // The launching activity receives both extras under these keys with result code 700.
        // finish() then returns control to it.
        intent.putExtra("prescriptionDate", data.getPreData());
        intent.putExtra("lacksData", data.getLacksData());
        getActivity().setResult(700, intent);
        getActivity().finish();
    }

    @Override
    public void setPreInfoError(String msg) {
        ToastUtils.showLong(msg);
    }
}
