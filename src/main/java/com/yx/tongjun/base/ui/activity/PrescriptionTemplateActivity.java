/*
 * Shows a searchable, paged list of commonly used prescription templates and lets the user create,
 * open, modify or delete one. Typing in the search box and each return to the screen call
 * onPullRefresh, which asks the presenter for the first page. The presenter answers through
 * setRefreshData, and later pages come through setLoadMoreData using the lastId cursor. Each item
 * action stores a value in code and its position, then requests the full template.
 * setPreInfoDetail reads code to choose between opening the editor and confirming a delete.
 */
package com.yx.tongjun.base.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseRefreshAndLoadMoreActivity;
import app.data.model.CrudedJson;
import app.data.model.HerbsEntity;
import app.data.model.NewCommonUsePrescriptionEntity;
import app.data.model.OrganizationEntity;
import app.data.model.PreData;
import app.data.model.PrescriptionsInfo;
import app.data.request.DeletePrescriptionTemplateReqVO;
import app.data.request.GetPrescriptionsInfoReqVO;
import app.data.request.NewPrescriptionReqVO;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.presenter.PrescriptionTemplatePresenter;
import com.yx.tongjun.base.ui.adapter.PrescriptionTemplateAdapter;
import com.yx.tongjun.base.view.IPrescriptionTemplateView;
import com.yx.tongjun.widgets.DividerLine;
import com.yx.tongjun.widgets.dialog.CommonDialog;
import com.yx.tongjun.widgets.searchEdittExt.MFCleanEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PrescriptionTemplateActivity extends BaseRefreshAndLoadMoreActivity implements IPrescriptionTemplateView,
        View.OnClickListener, TextWatcher {
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRefreshAndLoadMoreView;
    private PrescriptionTemplateAdapter mAdapter;
    private  MFCleanEditText mEtChufangTel;
    private LinearLayout empty_data,linear_name;
    private TextView tv_name;
    private ImageView mBackButton;
    private TextView mTitleText,mTitleTextCenter;
    private TextView mTvOption;
    /**
     * Pid of the last item in the most recent page; load-more sends it as the cursor so the server
     * continues after that item.
     */
    private String lastId;
    private PrescriptionTemplatePresenter mPresenter;
    /**
     * Trimmed search text sent as Pname on both refresh and load-more, so every page of one list
     * uses the same filter.
     */
    private String searchPrescription = "";
    private List<PreData> mList = new ArrayList<>();
    private PreData mItemData;
    private List<String> stringList;
    /**
     * Adapter position of the item whose detail request is pending; the delete branch uses it to
     * remove that row.
     */
    private int mPosition;
    /**
     * Reused for every opened template: cleared, refilled from the detail response, then passed to
     * the editor as a Serializable extra.
     */
    List<HerbsEntity> herbsList = new ArrayList<>();
    private String is_particle_agents,particle_agents,particle_agents_name ;
    private List<OrganizationEntity> organizationEntities = new ArrayList<>();
    /**
     * Set by the adapter callbacks just before the detail request and reset to 0 after the
     * response is handled, so setPreInfoDetail acts once per request.
     */
    private int code;//1编辑，2删除，3修改

    private String price_increase_ratio = "";  //处方调价的倍率

    /**
     * Remembers the position and requests the full template for the item's pid; the answer arrives
     * later in setPreInfoDetail, which relies on code already being set by the caller.
     */
    private void deal(int position, NewCommonUsePrescriptionEntity item) {
        mPosition = position;
        GetPrescriptionsInfoReqVO reqVO = new GetPrescriptionsInfoReqVO();
        reqVO.setPid(item.getPid());
        reqVO.setIsKe(is_particle_agents);
        reqVO.setIsInCommonly("1");
        mPresenter.getPrescriptionsInfo_v2(reqVO);
    }


    private void initAdapter() {
        // The adapter starts empty and is filled by the first setRefreshData.
        mAdapter = new PrescriptionTemplateAdapter(PrescriptionTemplateActivity.this, new ArrayList<>());
        mAdapter.OnSelectedListener(new PrescriptionTemplateAdapter.OnSelectedListener() {

            @Override
            public void ModifyListener(NewCommonUsePrescriptionEntity item, int position) {
                code = 3;
                deal(position, item);
            }

            // Unlike the other two callbacks, a plain click receives only a position, so the item
            // is read back from the adapter.
            @Override
            public void OnItemClickListener(int position) {
                code = 1;
                NewCommonUsePrescriptionEntity item = (NewCommonUsePrescriptionEntity) mAdapter.getItem(position);
                deal(position, item);
            }

            @Override
            public void deleteListener(NewCommonUsePrescriptionEntity item, int position) {
                code = 2;
                deal(position, item);
            }
        });
        mRefreshAndLoadMoreView.setAdapter(mAdapter);

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit restarts the list from the first page with the new filter, not the old
        // cursor.
        searchPrescription = mEtChufangTel.getText().toString().trim();
        onPullRefresh();

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void dismissLoadMoreLoading() {
        mRefreshLayout.finishLoadMore();
        dismissLoading();
    }

    @Override
    public void dismissRefreshLoading() {
        mRefreshLayout.finishRefresh();
        dismissLoading();
    }

    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        // Also caches the layout so the dismiss methods can end its refresh and load-more
        // animations.
        mRefreshLayout = findViewById(R.id.refreshLayout);
        return mRefreshLayout;
    }

    @Override
    public void initData() {
        mPresenter = new PrescriptionTemplatePresenter(this, this);
    }

    @Override
    public void initView() {
        // The layout must be set before any of the findViewById lookups below.
        setContentView(R.layout.activity_commonly_used_prescription);
        linear_name = (LinearLayout)findViewById(R.id.linear_name);
        tv_name = (TextView)findViewById(R.id.tv_name);
        mBackButton = (ImageView) findViewById(R.id.back_button);
        mBackButton.setOnClickListener(this);

        mTitleText = (TextView) findViewById(R.id.title_text);
        mTvOption = (TextView)findViewById(R.id.tv_option);

        mTitleText.setOnClickListener(this);
        mTitleTextCenter = findViewById(R.id.title_text);
        mTitleTextCenter.setOnClickListener(this);
        empty_data = findViewById(R.id.empty_data);
        mEtChufangTel = (MFCleanEditText) findViewById(R.id.et_chufang_tel);
        mEtChufangTel.setOnClickListener(this);
        mRefreshAndLoadMoreView = (RecyclerView) findViewById(R.id.xRecleview);
        // Spaces list rows with a divider whose size comes from a dimension resource and whose
        // colour comes from a colour resource.
        DividerLine itemDecoration = new DividerLine(1);
        itemDecoration.setSize((int) getResources().getDimension(R.dimen.dimen_7));
        itemDecoration.setColor(getResources().getColor(R.color.split_line_color));
        mRefreshAndLoadMoreView.addItemDecoration(itemDecoration);
        mRefreshAndLoadMoreView.setLayoutManager(new LinearLayoutManager(this));


        // Registered after the adapter exists, because afterTextChanged triggers a refresh that
        // fills it.
        mEtChufangTel.addTextChangedListener(this);
        mTitleText.setText(getString(R.string.commonlyused_prescription));

        mTvOption.setVisibility(View.VISIBLE);
        mTvOption.setText(getString(R.string.new_create));
        mTvOption.setOnClickListener(this);
        initAdapter();
        // The spinner shows from creation; onResume then starts the first refresh.
        showLoading();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {
            finish();
            return;
        }
        if (id == R.id.tv_option) {
            // An HERBS value of "2" opens the editor without template data, while the detail path
            // sends "1" together with pid, name, context and herbs.
            Intent intent = new Intent(this, NewAddPresriptionTemplateActivity.class);
            intent.putExtra("HERBS","2");
            startActivity(intent);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are built before the presenter is created; both must exist before onResume calls
        // onPullRefresh.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    @Override
    public void onLoadMoreData() {
        NewPrescriptionReqVO reqVO = new NewPrescriptionReqVO();
        reqVO.setPageSize(String.valueOf(pageSize));
        reqVO.setPname(searchPrescription);
        reqVO.setPre_is_commonly("1");
        reqVO.setType("2");
        reqVO.setLastId(lastId);
        mPresenter.getPrescriptionLoadMoreData(reqVO);
    }

    @Override
    public void onPullRefresh() {
        NewPrescriptionReqVO reqVO = new NewPrescriptionReqVO();
        reqVO.setPageSize(String.valueOf(pageSize));
        reqVO.setPname(searchPrescription);
        reqVO.setPre_is_commonly("1");
        reqVO.setType("2");
        // An empty cursor requests the first page.
        reqVO.setLastId("");
        mPresenter.getPrescriptionRefreshData(reqVO);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume makes templates added or changed in the editor screen appear
        // when the user returns.
        onPullRefresh();
    }

    @Override
    public void setDeletePrescriptionTemplateData(Object value) {
        ToastUtils.showLong("删除成功!");
    }

    @Override
    public void setLoadMoreData(List<NewCommonUsePrescriptionEntity> result, boolean success) {
        // An empty page means the list has ended, so the footer is switched to its no-more-data
        // state.
        if (result.size() > 0) {
            if (empty_data.getVisibility() == View.VISIBLE) {
                empty_data.setVisibility(View.GONE);
            }
            // A short page is the last one: with pageSize 10, a page of 4 is appended and the
            // footer stops. A full page of 10 leaves load-more enabled, so one more request may
            // come back empty.
            if (result.size() < pageSize) {
                mAdapter.loadMore(result);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mAdapter.loadMore(result);
            }
            // Moves the cursor to the pid of the last loaded item.
            lastId = result.get(result.size() - 1).getPid();
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty view comes back only when nothing is loaded in total, not just in this page.
        if (mAdapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
        showLoading();
    }

    @Override
    public void setMyJionOrg(List<OrganizationEntity> result) {
        if (result != null) {
            organizationEntities = result;
        }
    }

    @Override
    public void setPreInfoDetail(PrescriptionsInfo result) {
        // Opening and modifying build the same intent: each cruded_json entry becomes a
        // HerbsEntity and is passed with the template's pid, name and context.
        if (code == 1) {
            if (herbsList != null && herbsList.size() > 0) {
                herbsList.clear();
            }
            PreData data = result.getPreData();
            List<CrudedJson> listJson = data.getCruded_json();
            for (int i = 0; i < listJson.size(); i++) {
                herbsList.add(listJson.get(i).convert2HerbsEntity());
            }
            Intent intent = new Intent(this, NewAddPresriptionTemplateActivity.class);
            intent.putExtra("pid", result.getPreData().getPid());
            intent.putExtra("Pname", result.getPreData().getPname());
            intent.putExtra("Pctx", result.getPreData().getPctx());
            intent.putExtra("HERBS", "1");
            intent.putExtra("herbsData", (Serializable) herbsList);
            startActivity(intent);
        } else if (code == 2) {

            // The delete request is sent only after the user confirms. The row at mPosition is
            // removed right away, without waiting for the server's answer.
            new CommonDialog(this, "是否删除", (Dialog d, boolean isOk) -> {
                if (isOk) {
                    DeletePrescriptionTemplateReqVO reqVO = new DeletePrescriptionTemplateReqVO();
                    reqVO.setPid(result.getPreData().getPid());
                    mPresenter.deleteTemplateData(reqVO);
                    mAdapter.removeItem(mPosition);
                    mAdapter.notifyDataSetChanged();
                    d.dismiss();
                }
            }).show();

        }else if (code==3){
            if (herbsList != null && herbsList.size() > 0) {
                herbsList.clear();
            }
            PreData data = result.getPreData();
            List<CrudedJson> listJson = data.getCruded_json();
            for (int i = 0; i < listJson.size(); i++) {
                herbsList.add(listJson.get(i).convert2HerbsEntity());
            }
            Intent intent = new Intent(this, NewAddPresriptionTemplateActivity.class);
            intent.putExtra("pid", result.getPreData().getPid());
            intent.putExtra("Pname", result.getPreData().getPname());
            intent.putExtra("Pctx", result.getPreData().getPctx());
            intent.putExtra("HERBS", "1");
            intent.putExtra("herbsData", (Serializable) herbsList);
            startActivity(intent);

        }
        // Clears the pending action so a repeated or late response opens nothing.
        code = 0;
    }


    @Override
    public void setPreInfoError(String result) {
        ToastUtils.showLong(result);
    }


    @Override
    public void setRefreshData(List<NewCommonUsePrescriptionEntity> result, boolean success) {
        // The empty view is hidden before the new list is shown and returns below only if the
        // adapter is still empty.
        if (empty_data.getVisibility() == View.VISIBLE) {
            empty_data.setVisibility(View.GONE);
        }
        // A null or empty result keeps the previous cursor; the following pull refresh resets it
        // anyway.
        if (result != null && result.size() > 0) {
            lastId = result.get(result.size() - 1).getPid();
        }
        mAdapter.refresh(result);
        if (mAdapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDeletePrescriptionTemplateError(Throwable t, String errorMessage) {
        ToastUtils.showLong(errorMessage);
    }

    @Override
    public void showLoadMoreError(Throwable t, String errorMessage) {
        dismissLoading();
    }

    @Override
    public void showLoadMoreLoading() {
        showLoading();
    }

    @Override
    public void showMyJionOrgError(Throwable t, String errorMessage) {

    }

    @Override
    public void showRefreshError(Throwable t, String errorMessage) {
        dismissLoading();
    }

    @Override
    public void showRefreshLoading() {
        showLoading();
    }
}
