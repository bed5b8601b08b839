/*
 * Two-pane picker of classic prescriptions: the left list holds categories fetched from the
 * server, and the right list holds prescriptions read from the local DbPrescriptionHelper
 * database. Pull-to-refresh is the only gesture, since load-more is turned off. A refresh asks for
 * storage permission, then fetches changes since the local database version, writes them, and
 * rebuilds both panes. Search text narrows the right pane to name matches and the left pane to
 * their categories. Tapping a prescription fetches its details and hands them to the calling
 * activity with result code 700, then finishes it.
 */
package com.yx.tongjun.base.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.base.fragment.NewRefreshAndLoadMoreFragment;
import app.data.model.PreInformationEntity;
import app.data.model.PreLibraryEntity;
import app.data.model.PrescriptionClassificationEntity;
import app.data.model.PrescriptionsInfo;
import app.data.request.GetPrescriptionsInfoReqVO;
import app.data.response.BaseResponseVO;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.marshalchen.ultimaterecyclerview.layoutmanagers.ScrollSmoothLineaerLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.db.DbPrescriptionHelper;
import com.yx.tongjun.base.presenter.EditorElectronicPriscriptionPresenter;
import com.yx.tongjun.base.ui.adapter.PrescriptionClassificationAdapter;
import com.yx.tongjun.base.ui.adapter.PrescriptionDetailsAdapter;
import com.yx.tongjun.widgets.DividerLine;
import com.yx.tongjun.widgets.dialog.PermissionHelperDialog;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 经典处方
 */
public class ClassificationPriscriptionFragment extends NewRefreshAndLoadMoreFragment implements PrescriptionDetailsAdapter.IprescripClick {
    /**
     * Full category list from the server; resetData rebuilds the left pane from it, so until
     * getPreClassList succeeds the panes stay empty.
     */
    private List<PrescriptionClassificationEntity> mPreClassList = new ArrayList<>();
    private RecyclerView mLeftRecyclerView;
    private PrescriptionClassificationAdapter mLeftAdapter;
    private RecyclerView mRightRecyclerView;
    private PrescriptionDetailsAdapter mRightAdapter;
    /**
     * Hits of the last non-empty search; selectLeftItem filters them by category while search text
     * is set.
     */
    private List<PreInformationEntity> mSearchDataList;

    /**
     * Category id whose prescriptions the right pane shows.
     */
    private String pcId = "";
    private String is_particle_agents = "";
    private String py_id;
    private String particle_agents;

    private RefreshLayout mRefreshLayout;
    private LinearLayout empty_data;
    private String mSearchText = "";
    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        return mRefreshLayout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_classic_prescription, null);
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Load-more stays off, which is why onLoadMoreData is empty.
        mRefreshLayout.setEnableLoadMore(false);
        empty_data = rootView.findViewById(R.id.empty_data);
        mLeftRecyclerView = rootView.findViewById(R.id.prescription_classification);
        ScrollSmoothLineaerLayoutManager layoutManager = new ScrollSmoothLineaerLayoutManager(getActivity()
                , LinearLayoutManager.VERTICAL, false, 300);
        mLeftRecyclerView.setLayoutManager(layoutManager);
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize((int) getResources().getDimension(R.dimen.divide_size));
        dividerLine.setColor(getResources().getColor(R.color.col_cccccc));
        mLeftRecyclerView.addItemDecoration(dividerLine);

        mRightRecyclerView = rootView.findViewById(R.id.refreshAndLoadMoreView);
        DividerLine dividerLine1 = new DividerLine(1);
        dividerLine1.setSize((int) getResources().getDimension(R.dimen.title_below_view_size2));
        dividerLine1.setColor(getResources().getColor(R.color.split_line_color));
        mRightRecyclerView.addItemDecoration(dividerLine1);
        mRightRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        MFCleanEditText search = rootView.findViewById(R.id.et_chufang_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is stored before resetData, because resetData and
                // selectLeftItem choose their branch by whether it is empty.
                mSearchText = s.toString().trim();
                resetData();
            }
        });
        initDataSelf();
        return rootView;
    }

    public void initDataSelf() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These values are used only in the details request; without arguments
            // is_particle_agents stays "" and the other two stay null.
            is_particle_agents = bundle.getString("is_particle_agents");
            particle_agents = bundle.getString("extra_particle_agents_id");
            py_id = bundle.getString("py_id");

        }
        // Both adapters exist before getPreClassList runs, since its callback calls resetData,
        // which uses both.
        mRightAdapter = new PrescriptionDetailsAdapter(getActivity(), new ArrayList<>(),this);
        mRightRecyclerView.setAdapter(mRightAdapter);
        mLeftAdapter = new PrescriptionClassificationAdapter(getActivity(), new ArrayList<>());
        mLeftAdapter.setOnItemClickListener((int position) -> selectLeftItem(position));
        mLeftRecyclerView.setAdapter(mLeftAdapter);
        getPreClassList();
        // Starts a refresh without a user pull, so the database update can run when the page
        // opens.
        mRefreshLayout.autoRefresh();
    }

    //增量更新处方库
    @Override
    public void onPullRefresh() {
        // On denial a toast is shown and the refresh is finished so the spinner stops; the panes
        // keep showing what the database already holds.
        PermissionHelperDialog.requestGroups(getActivity(), new PermissionHelperDialog.ResultCallback() {
            @Override
            public void onGranted() {
                getIncrementPre();
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong("地址库查询失败，没有数据读取权限。");
                LogUtils.d("没有存储权限");
                mRefreshLayout.finishRefresh();
            }
        }, "地址库查询需要存储权限", "STORAGE");
    }
    /**
     * @param position 0 ～ n
     */
    private void selectLeftItem(int position) {
        mLeftAdapter.setIndex(position);
        // With no search, the tapped category is reloaded from the database. With search, only its
        // hits are kept: if 5 prescriptions matched and 2 belong to the tapped category, those 2
        // are shown.
        pcId = mLeftAdapter.getItem(position).getPc_id();
        if (TextUtils.isEmpty(mSearchText)){
            mRightAdapter.refresh(new DbPrescriptionHelper(getActivity()).getPrescriptionByPcid(pcId));
        } else {    //搜索数据，根据搜到的数据选择分类
            mRightAdapter.removeAll();
            for (PreInformationEntity preInformationEntity : mSearchDataList) {
                if (TextUtils.equals(preInformationEntity.getPc_id(), pcId)){
                    mRightAdapter.addItem(preInformationEntity);
                }
            }
        }
    }

    private void resetData() {
        // Both panes are emptied first, so each call rebuilds them from scratch.
        mLeftAdapter.removeAll();
        mRightAdapter.removeAll();
        if (TextUtils.isEmpty(mSearchText)){
            // Every category in mPreClassList is listed and the first is selected: with categories
            // A, B and C, A is highlighted and the right pane gets A's prescriptions from the
            // database.
            if (mPreClassList.size() > 0) {
                mLeftAdapter.addList(mPreClassList);
                mLeftAdapter.setIndex(0);
                pcId = mLeftAdapter.getItem(0).getPc_id();
                mRightAdapter.addList(new DbPrescriptionHelper(getActivity()).getPrescriptionByPcid(pcId));
            }
        } else {
            // 搜索处方的分类
            String pcId = "";
            DbPrescriptionHelper dbHelper = new DbPrescriptionHelper(getActivity());
            mSearchDataList = dbHelper.getPrescriptionByPname(mSearchText);
            // For each hit, its category is added if it is not yet listed and its isdel is "0";
            // the first category added becomes the one shown. Given hits h1 in B, h2 in A and h3
            // in B, the left pane gets B then A, pcId is B, and the right pane gets h1 and h3. h1
            // matches because its category is added before the check at the end of the loop body.
            for (PreInformationEntity item : mSearchDataList) {
                for (PrescriptionClassificationEntity itemClass : mPreClassList) {
                    if (TextUtils.equals(item.getPc_id(), itemClass.getPc_id())
                            && !mLeftAdapter.getList().contains(itemClass)) {
                        if("0".equals(itemClass.getIsdel())){
                            if (mLeftAdapter.getItemCount() == 0) {
                                pcId = item.getPc_id();
                            }
                            mLeftAdapter.addItem(itemClass);
                        }
                    }
                }
                if (TextUtils.equals(item.getPc_id(), pcId)){
                    mRightAdapter.addItem(item);
                }
            }
        }

        // The empty view follows only the right pane, so listed categories with no shown
        // prescriptions still display it.
        if (mRightAdapter.getCount() == 0){
            empty_data.setVisibility(View.VISIBLE);
        } else {
            empty_data.setVisibility(View.GONE);
        }
    }

    /**
     * 获取处方分类
     */
    private void getPreClassList(){
        EditorElectronicPriscriptionPresenter.getPreClassList(getActivity(),
                new BaseObserver<ArrayList<PrescriptionClassificationEntity>>((BaseActivity) getActivity 
                        (), false) {
                    @Override
                    public void onSuccess(BaseResponseVO<ArrayList<PrescriptionClassificationEntity
                            >> baseResponseVO) {
                        // The server's categories replace the old list, then both panes are
                        // rebuilt against the current search text.
                        mPreClassList = baseResponseVO.getData();
                        resetData();
                    }
                });
    }
    /**
     * 获取处方库的增量
     */
    private void getIncrementPre(){
        // The local database version is sent with the request for prescription changes.
        int version = new DbPrescriptionHelper(getActivity()).getDatabaseVer();
        EditorElectronicPriscriptionPresenter.getIncrementPre(getActivity(), version,
                new BaseObserver<PreLibraryEntity>((BaseActivity) getActivity(), false) {
            @Override
            public void onSuccess(BaseResponseVO<PreLibraryEntity> baseResponseVO) {
                PreLibraryEntity data = baseResponseVO.getData();
                if (data != null){
                    // Only a non-empty change list is written and triggers a rebuild; the refresh
                    // is finished in every successful response.
                    if (data.getList().size() > 0){
                        DbPrescriptionHelper dbHelper = new DbPrescriptionHelper(getActivity());
                        // The database is updated, then the shown lists are rebuilt from it.
                        dbHelper.updateDatabase(data.getList());
                        resetData();
                    }
                }
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**获取处方详情并返回给上一页*/
    private void getPrescriptionsInfo_v2(int position) {

        GetPrescriptionsInfoReqVO getPrescriptionsInfoReqVO = new GetPrescriptionsInfoReqVO();
        // position indexes the rows currently in the right pane, which differ between search and
        // browsing.
        PreInformationEntity  item = (PreInformationEntity) mRightAdapter.getItem(position);
        getPrescriptionsInfoReqVO.setPid(item.getPid());
        getPrescriptionsInfoReqVO.setIsKe(is_particle_agents);
        getPrescriptionsInfoReqVO.setBrand_id(particle_agents);
        getPrescriptionsInfoReqVO.setPy_id(py_id);
        getPrescriptionsInfoReqVO.setIsInCommonly("0");

        EditorElectronicPriscriptionPresenter.getPrescriptionsInfo_v2(getActivity(), getPrescriptionsInfoReqVO
                ,new BaseObserver<PrescriptionsInfo>((BaseActivity)getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResponseVO<PrescriptionsInfo> baseResponseVO) {
                        // The response can arrive after the fragment has left its activity; then
                        // nothing is returned. Otherwise the prescription and lacks data go back
                        // as extras with result code 700 and the activity closes.
                        if (getActivity() != null) {
                            PrescriptionsInfo prescriptionsInfo = baseResponseVO.getData();
                            Intent intent = new Intent();
                            intent.putExtra("prescriptionDate", prescriptionsInfo.getPreData());
                            intent.putExtra("lacksData", prescriptionsInfo.getLacksData());
                            getActivity().setResult(700, intent);
                            getActivity().finish();
                        }
                    }
        });

    }

    /**
     * RecyclerView点击事件
     * @param position
     */
    @Override
    public void setOnclick(int position) {
        // A tap on a right-pane row starts the details request for that row.
        getPrescriptionsInfo_v2(position);
    }

    /**
     * Load-more is turned off in onCreateView, so this never needs to fetch.
     */
    @Override
    public void onLoadMoreData() { }
}
