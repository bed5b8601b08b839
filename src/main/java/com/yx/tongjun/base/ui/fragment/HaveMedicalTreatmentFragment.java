/*
 * Shows a searchable, pageable list of medical-treatment records requested with status "2",
 * fetched through a presenter and displayed by an adapter. Pull-to-refresh, each resume and each
 * edit of the search field send a first-page request with an empty last id and the refresh flag
 * true. Load-more sends the oor_id of the last row held in datalist as a cursor with the flag
 * false. The callbacks setRefreshData and setLoadMoreData replace or extend datalist, feed the
 * adapter and show the empty-state layout when the adapter holds nothing.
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

public class HaveMedicalTreatmentFragment extends NewRefreshAndLoadMoreFragment implements View.OnClickListener, MedicaTreatmentAdapter.IMedicaltreat, IMedicalTreatmentView {
    private RecyclerView recycle_main;
    private LinearLayoutManager mLayoutManager;

    private RefreshLayout mRefreshLayout;
    private MFCleanEditText et_phone_name;
    MedicaTreatmentAdapter treatmentAdapter;
    private LinearLayout empty_data;
    /**
     * Replaced by setRefreshData and appended by setLoadMoreData; its last element supplies the
     * cursor for the next load-more request.
     */
    private List<MedicalTreatmentEntity> datalist;
    MedicalTreatmentPresenter medicalTreatmentPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not applied
        // against any container.
        View basefragment = inflater.inflate(R.layout.fragment_wait_medical_treatment, null, false);
        initView(basefragment);
        // Must run after initView, because it sets the adapter on recycle_main, which initView
        // looks up.
        initAdapter();
        return basefragment;
    }

    private void initAdapter() {
        // The null checks keep an existing list and adapter when the view is created again, so the
        // fragment's data is not rebuilt from scratch.
        if(datalist==null){
            datalist=new ArrayList<>();
        }
        if (treatmentAdapter == null) {
            // The "2" passed here matches the status sent in every request below.
            treatmentAdapter = new MedicaTreatmentAdapter(getActivity(), datalist, this,"2");
        }
        recycle_main.setAdapter(treatmentAdapter);

    }

    private void initView(View view) {
        // Created once per fragment instance and given this fragment as its view.
        if (medicalTreatmentPresenter == null) {
            medicalTreatmentPresenter = new MedicalTreatmentPresenter(getActivity(), this);
        }
        et_phone_name = view.findViewById(R.id.et_search);
        recycle_main = view.findViewById(R.id.main_recycle);
        et_phone_name.setOnClickListener(this);
        recycle_main.setOnClickListener(this);

        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);

        mLayoutManager = new LinearLayoutManager(getActivity());
        recycle_main.setLayoutManager(mLayoutManager);
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize((int) getResources().getDimension(R.dimen.dimen_5));
        dividerLine.setColor(getResources().getColor(R.color.cole6e6e6));
        recycle_main.addItemDecoration(dividerLine);
        empty_data = view.findViewById(R.id.empty_data);
        // Dropping focus from the search field here keeps it from starting out focused.
        et_phone_name.clearFocus();

        // Reload the list whenever the search keyword changes
        et_phone_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, sends a new first-page request using
                // the current trimmed text as the keyword.
                onPullRefresh();
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showRefreshLoading() {

    }

    @Override
    public void dismissRefreshLoading() {
        // Stops the pull-to-refresh header once a refresh request ends.
        mRefreshLayout.finishRefresh();

    }

    @Override
    public void showRefreshError(Throwable ex, String errorMessage) {

    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void dismissLoadMoreLoading() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showLoadMoreError(Throwable ex, String errorMessage) {

    }

    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        return mRefreshLayout;
    }

    @Override
    public void initData() {
        // Builds the same first-page request as onPullRefresh: trimmed keyword, empty last id,
        // page size mPageSize and status "2".
        MedicaltreatmentReqVO reqVO=new MedicaltreatmentReqVO();
        reqVO.setKeyWord(et_phone_name.getText().toString().trim());
        reqVO.setLastId("");
        reqVO.setPageSize(String.valueOf(mPageSize));
        reqVO.setStatu("2");
       medicalTreatmentPresenter.getMedicaltreatment(reqVO,true);

    }

    @Override
    public void onPullRefresh() {
        MedicaltreatmentReqVO reqVO=new MedicaltreatmentReqVO();
        reqVO.setKeyWord(et_phone_name.getText().toString().trim());
        reqVO.setLastId("");
        reqVO.setPageSize(String.valueOf(mPageSize));
        reqVO.setStatu("2");
        medicalTreatmentPresenter.getMedicaltreatment(reqVO,true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, so the list reflects changes made
        // elsewhere.
        onPullRefresh();
    }

    @Override
    public void onLoadMoreData() {

        MedicaltreatmentReqVO reqVO=new MedicaltreatmentReqVO();
        reqVO.setKeyWord(et_phone_name.getText().toString().trim());
        // The cursor is the last row held: with 20 rows loaded, the oor_id at index 19 is sent,
        // and an empty list falls back to an empty last id as on refresh.
        if (datalist.size() > 0) {
            reqVO.setLastId(datalist.get(datalist.size() - 1).getOor_id());

        } else {
            reqVO.setLastId("");

        }
        reqVO.setPageSize(String.valueOf(mPageSize));
        reqVO.setStatu("2");

        medicalTreatmentPresenter.getMedicaltreatment(reqVO,false);

    }

    @Override
    public void onlinekaifangClick(int position) {

    }

    @Override
    public void paidansongyaoClick(int position) {

    }

    @Override
    public void setLoadMoreData(List list, boolean b) {
        // Appending first keeps datalist in step with what is shown, so the next load-more uses
        // the last row of this page.
        datalist.addAll(list);
        if (list.size() > 0) {
            if (empty_data.getVisibility() == View.VISIBLE) {
                empty_data.setVisibility(View.GONE);
            }
            // A page shorter than mPageSize is treated as the last one. For example, with
            // mPageSize 10 a reply of 7 rows stops any further load-more. An empty reply also
            // ends load-more.
            if (list.size() < mPageSize) {
                treatmentAdapter.loadMore(list);
                mRefreshLayout.finishLoadMoreWithNoMoreData();

            }else {
                treatmentAdapter.loadMore(list);

            }
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Checked after the page is handled, so an empty reply on an already empty list shows the
        // empty-state layout.
        if (treatmentAdapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRefreshData(List datalist, boolean b) {

        // Hidden first and shown again below only if the new data leaves the adapter empty.
        if (empty_data.getVisibility() == View.VISIBLE) {
            empty_data.setVisibility(View.GONE);
        }
        // Replaces the reference rather than copying, so later load-more cursors come from this
        // new list.
        this.datalist=datalist;
        treatmentAdapter.refresh(datalist);

        if (treatmentAdapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getPatInfoData(PatientInformationEntity patientInformationEntity, int i, String s) {

    }

    @Override
    public void showPatInfoError(Throwable ex, String errorMessage) {

    }
}
