/*
 * Shows a paged list of medical treatment records matching a search box, fetched through
 * MedicalTreatmentPresenter with status "1". Each text change and each resume runs onPullRefresh,
 * which asks for the first page. Load-more asks for the page after the last shown item's oor id.
 * The presenter answers through setRefreshData or setLoadMoreData, which replace or extend
 * datalist and switch the empty view, and the dismiss callbacks close the refresh layout's
 * spinners.
 */
package com.yx.tongjun.base.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.NewRefreshAndLoadMoreFragment;
import app.data.model.MedicalTreatmentEntity;
import app.data.model.PatientInformationEntity;
import app.data.request.MedicaltreatmentReqVO;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.presenter.MedicalTreatmentPresenter;
import com.yx.tongjun.base.ui.adapter.MedicaTreatmentAdapter;
import com.yx.tongjun.base.view.IMedicalTreatmentView;
import com.yx.tongjun.widgets.DividerLine;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

import java.util.ArrayList;
import java.util.List;

public class CancelMedicalTreatmentFragment extends NewRefreshAndLoadMoreFragment implements View.OnClickListener, MedicaTreatmentAdapter.IMedicaltreat, IMedicalTreatmentView {

    private RecyclerView recycle_main;
    MedicaTreatmentAdapter medicalTreatmentAdapter;
    MedicalTreatmentPresenter medicalTreatmentPresenter;
    private LinearLayoutManager mLayoutManager;
    private RefreshLayout mRefreshLayout;
    /**
     * Holds the rows on screen; setRefreshData swaps in the presenter's list and onLoadMoreData
     * reads its last element as the paging cursor.
     */
    private List<MedicalTreatmentEntity> datalist;
    private MFCleanEditText et_phone_name;
    private LinearLayout empty_data;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wait_medical_treatment, null, false);
        // initView must run first: it finds recycle_main, which initAdapter then calls setAdapter
        // on, so the reverse order would use a null view.
        initView(root);
        initAdapter();
        return root;

    }

    private void initAdapter() {
        if (datalist == null) {
            datalist = new ArrayList<>();
        }
        if (medicalTreatmentAdapter == null) {
            // The null checks keep an existing adapter and datalist when the view is created
            // again, and the adapter is attached to the new RecyclerView each time; "4" is passed
            // through to the adapter as is.
            medicalTreatmentAdapter = new MedicaTreatmentAdapter(getActivity(), datalist, this, "4");
        }
        recycle_main.setAdapter(medicalTreatmentAdapter);
    }


    private void initView(View root) {
        if (medicalTreatmentPresenter == null) {
            medicalTreatmentPresenter = new MedicalTreatmentPresenter(getActivity(), this);
        }
        et_phone_name = root.findViewById(R.id.et_search);
        et_phone_name.setOnClickListener(this);
        recycle_main = root.findViewById(R.id.main_recycle);
        recycle_main.setOnClickListener(this);
        mRefreshLayout = root.findViewById(R.id.refreshLayout);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recycle_main.setLayoutManager(mLayoutManager);
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize((int) getResources().getDimension(R.dimen.dimen_5));
        dividerLine.setColor(getResources().getColor(R.color.cole6e6e6));
        recycle_main.addItemDecoration(dividerLine);
        empty_data = root.findViewById(R.id.empty_data);
        et_phone_name.clearFocus();
        // afterTextChanged calls onPullRefresh, so every edit, including clearing the box, sends a
        // fresh first-page request with the trimmed text as keyword.
        et_phone_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onPullRefresh();
            }
        });
    }

    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        return mRefreshLayout;
    }

    @Override
    public void initData() {
        // Builds the same first-page request as onPullRefresh: trimmed keyword, empty last id and
        // mPageSize as a string.
        MedicaltreatmentReqVO medicaltreatmentReqVO = new MedicaltreatmentReqVO();
        medicaltreatmentReqVO.setKeyWord(et_phone_name.getText().toString().trim());
        medicaltreatmentReqVO.setLastId("");
        medicaltreatmentReqVO.setPageSize(String.valueOf(mPageSize));
        medicaltreatmentReqVO.setStatu("1");
        medicalTreatmentPresenter.getMedicaltreatment(medicaltreatmentReqVO, true);
    }

    @Override
    public void onPullRefresh() {

        MedicaltreatmentReqVO medicaltreatmentReqVO = new MedicaltreatmentReqVO();
        medicaltreatmentReqVO.setKeyWord(et_phone_name.getText().toString().trim());
        medicaltreatmentReqVO.setLastId("");
        medicaltreatmentReqVO.setPageSize(String.valueOf(mPageSize));
        medicaltreatmentReqVO.setStatu("1");
        // Passes true here, where onLoadMoreData passes false for the same request type.
        medicalTreatmentPresenter.getMedicaltreatment(medicaltreatmentReqVO, true);
    }

    @Override
    public void onLoadMoreData() {

        MedicaltreatmentReqVO medicaltreatmentReqVO = new MedicaltreatmentReqVO();
        medicaltreatmentReqVO.setKeyWord(et_phone_name.getText().toString().trim());
        // Cursor paging: with 10 rows shown, the 10th row's oor id is sent so the next page starts
        // after it; with no rows it falls back to an empty last id, the same as a refresh.
        if (datalist.size() > 0) {
            medicaltreatmentReqVO.setLastId(datalist.get(datalist.size() - 1).getOor_id());
        } else {
            medicaltreatmentReqVO.setLastId("");
        }
        medicaltreatmentReqVO.setPageSize(String.valueOf(mPageSize));
        medicaltreatmentReqVO.setStatu("1");
        medicalTreatmentPresenter.getMedicaltreatment(medicaltreatmentReqVO, false);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void paidansongyaoClick(int position) {
    }

    @Override
    public void onlinekaifangClick(int position) {
    }

    @Override
    public void setRefreshData(List datalist, boolean isStart) {
        // The empty view is hidden first and shown again only if the adapter still counts zero
        // rows after the refresh.
        if (empty_data.getVisibility() == View.VISIBLE)
            empty_data.setVisibility(View.GONE);
        this.datalist = datalist;
        medicalTreatmentAdapter.refresh(datalist);
        if (medicalTreatmentAdapter.getCount() == 0)
            empty_data.setVisibility(View.VISIBLE);

    }

    @Override
    public void setLoadMoreData(List loadList, boolean isStart) {
        // Appending to datalist keeps its last element current, so the next onLoadMoreData sends
        // the id of the newest row.
        datalist.addAll(loadList);
        if (loadList.size() > 0) {
            if (empty_data.getVisibility() == View.VISIBLE)
                empty_data.setVisibility(View.GONE);
            // A page shorter than mPageSize is the last one. With 10 per page, 7 items stop
            // further loading. An empty page appends nothing but also stops loading.
            if (loadList.size() < mPageSize) {
                medicalTreatmentAdapter.loadMore(loadList);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                medicalTreatmentAdapter.loadMore(loadList);
            }
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The empty view appears only when the adapter holds no rows at all, not merely when this
        // page was empty.
        if (medicalTreatmentAdapter.getCount() == 0)
            empty_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefreshLoading() {

    }

    @Override
    public void showRefreshError(Throwable e, String message) {

    }

    @Override
    public void dismissRefreshLoading() {
        // Ends the pull-refresh animation that the presenter's request started.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void showLoadMoreError(Throwable e, String message) {

    }

    @Override
    public void dismissLoadMoreLoading() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void getPatInfoData(PatientInformationEntity patientInformationEntity, int tag, String name) {

    }

    @Override
    public void showPatInfoError(Throwable e, String message) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads the first page with the current search text, so the
        // list reflects changes made on other screens.
        onPullRefresh();
    }


}
