/*
 * Lists MedicalTreatmentEntity rows with status "0" page by page through
 * MedicalTreatmentPresenter, filtered by the search box. Either of a row's two adapter buttons
 * opens ElectronicPrescriptionActivity for that row. onCreateView builds the views, the presenter
 * and the adapter. initData, onResume and each search edit request the first page, and
 * onLoadMoreData continues after the last loaded oor_id. setRefreshData and setLoadMoreData update
 * datalist alongside the adapter. The button callbacks index datalist by adapter position, so both
 * must keep the same order.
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
import com.yx.tongjun.base.ui.activity.ElectronicPrescriptionActivity;
import com.yx.tongjun.base.ui.adapter.MedicaTreatmentAdapter;
import com.yx.tongjun.base.view.IMedicalTreatmentView;
import com.yx.tongjun.widgets.DividerLine;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 待就诊
 */

public class WaitMedicalTreatmentFragment extends NewRefreshAndLoadMoreFragment implements View.OnClickListener, MedicaTreatmentAdapter.IMedicaltreat, IMedicalTreatmentView {
    private RecyclerView recycle_main;
    private RefreshLayout mRefreshLayout;
    private LinearLayout empty_data;
    /**
     * Rows loaded so far, in adapter order. The button callbacks look rows up here by position,
     * and onLoadMoreData takes its cursor from the last one.
     */
    private List<MedicalTreatmentEntity> datalist;
    MedicaTreatmentAdapter medicaTreatmentAdapter;
    private LinearLayoutManager mLayoutManager;
    private MFCleanEditText et_phone_name;
    MedicalTreatmentPresenter medicalTreatmentPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_medical_treatment, null, false);
        initView(view);
        initAdapter();
        return view;
    }

    private void initView(View view) {
        // The null check keeps one presenter across rebuilt views. initAdapter does the same for
        // datalist and the adapter.
        if (medicalTreatmentPresenter == null) {
            medicalTreatmentPresenter = new MedicalTreatmentPresenter(getActivity(), this);
        }

        et_phone_name = view.findViewById(R.id.et_search);
        et_phone_name.setOnClickListener(this);
        recycle_main = view.findViewById(R.id.main_recycle);
        recycle_main.setOnClickListener(this);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mLayoutManager = new LinearLayoutManager(getActivity());
        recycle_main.setLayoutManager(mLayoutManager);
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize((int) getResources().getDimension(R.dimen.dimen_5));
        dividerLine.setColor(getResources().getColor(R.color.cole6e6e6));
        recycle_main.addItemDecoration(dividerLine);
        empty_data = view.findViewById(R.id.empty_data);
        et_phone_name.clearFocus();
        // Each change to the search text, including clearing it, sends a new first-page request
        // with the trimmed keyword.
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

    private void initAdapter() {
        if(datalist == null){
            datalist = new ArrayList<>();
        }
        if (medicaTreatmentAdapter == null) {
            // The adapter is built over datalist with the literal "1", while the requests here
            // send statu "0".
            medicaTreatmentAdapter = new MedicaTreatmentAdapter(getActivity(), datalist, this,"1");
        }
        recycle_main.setAdapter(medicaTreatmentAdapter);

    }

    @Override
    public void showRefreshLoading() {

    }

    @Override
    public void showRefreshError(Throwable e, String message) {

    }

    @Override
    public void showLoadMoreError(Throwable e, String message) {

    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        return mRefreshLayout;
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
    public void initData() {
        // Builds the same request as onPullRefresh: empty lastId, the inherited mPageSize, status
        // "0" and true. onLoadMoreData passes false instead.
        MedicaltreatmentReqVO reqVO = new MedicaltreatmentReqVO();
        reqVO.setKeyWord(et_phone_name.getText().toString().trim());
        reqVO.setLastId("");
        reqVO.setPageSize(String.valueOf(mPageSize));
        reqVO.setStatu("0");
        medicalTreatmentPresenter.getMedicaltreatment(reqVO, true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMoreData() {
        MedicaltreatmentReqVO reqVO = new MedicaltreatmentReqVO();
        reqVO.setKeyWord(et_phone_name.getText().toString().trim());
        // The cursor is the last row's oor_id. With rows x, y, z, the next page is asked for after
        // z, and an empty list asks for the first page.
        if (datalist.size() > 0) {
            reqVO.setLastId(datalist.get(datalist.size() - 1).getOor_id());

        } else {
            reqVO.setLastId("");
        }
        reqVO.setPageSize(String.valueOf(mPageSize));
        reqVO.setStatu("0");
        medicalTreatmentPresenter.getMedicaltreatment(reqVO, false);
    }

    @Override
    public void onPullRefresh() {
        MedicaltreatmentReqVO reqVO = new MedicaltreatmentReqVO();
        reqVO.setKeyWord(et_phone_name.getText().toString().trim());
        reqVO.setLastId("");
        reqVO.setPageSize(String.valueOf(mPageSize));
        reqVO.setStatu("0");
        medicalTreatmentPresenter.getMedicaltreatment(reqVO, true);

    }

    @Override
    public void onlinekaifangClick(int position) {
        // Both button callbacks assume position is a valid index into datalist. This holds only
        // while datalist and the adapter hold the same rows in the same order.
        gotoKaifang(2, datalist.get(position));
    }

    @Override
    public void paidansongyaoClick(int position) {
        gotoKaifang(1, datalist.get(position));
    }

    /**
     * onlinekaifangClick passes 2 and paidansongyaoClick passes 1 as from_activity_enter, which
     * lets the opened activity tell the two entry points apart.
     */
    private void gotoKaifang(int from, MedicalTreatmentEntity data) {
        Intent intent = new Intent(getActivity(), ElectronicPrescriptionActivity.class);
        intent.putExtra("from_activity_enter", from);
        // Putting the entity in an Intent requires MedicalTreatmentEntity to be Serializable or
        // Parcelable.
        intent.putExtra("medical_treatment", data);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from ElectronicPrescriptionActivity, so the
        // list is fetched again after that screen closes.
        onPullRefresh();
    }

    @Override
    public void setRefreshData(List datalist, boolean hasMore) {
        if (empty_data.getVisibility() == View.VISIBLE) {
            empty_data.setVisibility(View.GONE);
        }
        // Replaces the field with the presenter's list, so later appends, the cursor and the
        // button lookups all use these rows.
        this.datalist = datalist;
        medicaTreatmentAdapter.refresh(datalist);
        if (medicaTreatmentAdapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setLoadMoreData(List dList, boolean hasMore) {

        // Appended before the size check, so an empty page changes nothing. The adapter receives
        // the same rows through loadMore, keeping positions aligned.
        datalist.addAll(dList);
        if (dList.size() > 0) {
            if (empty_data.getVisibility() == View.VISIBLE) {
                empty_data.setVisibility(View.GONE);
            }
            // A page shorter than mPageSize is the last one. For example, with mPageSize 10, 4
            // rows are appended and the footer shows no-more-data, while 10 rows keep load-more
            // open.
            if (dList.size() < mPageSize) {
                medicaTreatmentAdapter.loadMore(dList);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                medicaTreatmentAdapter.loadMore(dList);
            }
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Checked after every page, so the placeholder returns when nothing has been loaded at
        // all.
        if (medicaTreatmentAdapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getPatInfoData(PatientInformationEntity patData, int status, String mess) {

    }

    @Override
    public void showPatInfoError(Throwable e, String message) {

    }
}
