/*
 * Shows a rating summary and a paged list of past evaluations filtered by rating category, both
 * loaded through MyHonorPresenter. initView builds the views, the history list and the presenter,
 * and maps each radio button to a type string. initData requests the summary and the first page.
 * Every later category change, pull-refresh or load-more goes through getDislist, which builds a
 * HonorDisHistoryReqVO whose cursor comes from the last row of historyList. Results arrive in
 * SetHonorInformation and SetHonorDisHistoryData instead of the generic setRefreshData and
 * setLoadMoreData.
 */
package com.yx.tongjun.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseRefreshAndLoadMoreActivity;
import app.data.model.HonorDisHistoryEntity;
import app.data.model.HonorInformationEntity;
import app.data.request.HonorDisHistoryReqVO;
import app.util.DensityUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.MyHonorPresenter;
import com.yx.tongjun.mine.ui.adapter.HonorHisDisAdapter;
import com.yx.tongjun.mine.view.IMyHonorHistoryView;
import com.yx.tongjun.widgets.DividerLine;
import com.yx.tongjun.widgets.FlowRadioGroupnew;
import com.yx.tongjun.widgets.MyRatingBar;

import java.util.ArrayList;
import java.util.List;

public class MyHonorActivity extends BaseRefreshAndLoadMoreActivity implements View.OnClickListener, IMyHonorHistoryView {
    /**
     * Sent with every list request so refresh and load-more stay on the chosen category; "0" is
     * all, and "5" down to "1" follow the buttons from best to worst.
     */
    String currentType = "0";

    private TextView title_text;
    private RecyclerView main_recycle;
    private ImageView back_button;
    private TextView tv_option;
    private TextView score;
    private MyRatingBar total_score;
    private LinearLayout my_honor_title;
    private TextView doctor_technology;
    private LinearLayout doctor_technology_score;
    private TextView service_attitude;
    private LinearLayout service_attitude_score;

    private RadioButton rb_verygood;
    private RadioButton rb_very;
    private RadioButton rb_good;
    private RadioButton rb_all;
    private RadioButton rb_normal;
    private RadioButton rb_bad;
    private FlowRadioGroupnew rg_group;
    HonorHisDisAdapter adapter;
    List<HonorDisHistoryEntity> historyList;
    MyHonorPresenter presenter;
    /**
     * Assigned only in getRefreshAndLoadMoreView, so the finish calls below depend on that method
     * having run.
     */
    private RefreshLayout mRefreshLayout;

    @Override
    public void initView() {
        historyList = new ArrayList<>();
        // Created here because initData, which runs next, already calls the presenter.
        if (presenter == null) {
            presenter = new MyHonorPresenter(this, this);
        }
        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText(getText(R.string.myhonor));
        tv_option = (TextView) findViewById(R.id.tv_option);
        score = (TextView) findViewById(R.id.score);
        total_score = (MyRatingBar) findViewById(R.id.total_score);
        my_honor_title = (LinearLayout) findViewById(R.id.my_honor_title);
        doctor_technology = (TextView) findViewById(R.id.doctor_technology);
        doctor_technology_score = (LinearLayout) findViewById(R.id.doctor_technology_score);
        service_attitude = (TextView) findViewById(R.id.service_attitude);
        service_attitude_score = (LinearLayout) findViewById(R.id.service_attitude_score);
        rb_verygood = (RadioButton) findViewById(R.id.rb_verygood);
        rb_very = (RadioButton) findViewById(R.id.rb_very);
        rb_good = (RadioButton) findViewById(R.id.rb_good);
        rb_all = (RadioButton) findViewById(R.id.rb_all);
        rb_normal = (RadioButton) findViewById(R.id.rb_normal);
        rb_bad = (RadioButton) findViewById(R.id.rb_bad);
        rg_group = (FlowRadioGroupnew) findViewById(R.id.rg_group);
        // Checked before the listener is attached, so this starting selection cannot reach
        // onCheckedChanged and add a request to the one sent by initData.
        rg_group.check(R.id.rb_all);
        rg_group.setChildMargin(0, 0, DensityUtil.dip2px(10), DensityUtil.dip2px(10));
        main_recycle = (RecyclerView) findViewById(R.id.xRecleview);
        DividerLine dividerLine = new DividerLine();
        dividerLine.setColor(getResources().getColor(R.color.col_e6e6e6));
        dividerLine.setSize(DensityUtil.dip2px(this, 1));
        main_recycle.addItemDecoration(dividerLine);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        main_recycle.setLayoutManager(linearLayout);
        back_button.setOnClickListener(this);

        // Each category change restarts from the first page of that type with an empty cursor.
        rg_group.setOnCheckedChangeListener(new FlowRadioGroupnew.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroupnew group, int checkedId) {
                if (checkedId == R.id.rb_all) {
                    //刷新
                    currentType = "0";
                    getDislist(currentType, true);
                } else if (checkedId == R.id.rb_verygood) {
                    currentType = "5";
                    getDislist(currentType, true);
                } else if (checkedId == R.id.rb_very) {
                    //刷新
                    currentType = "4";
                    getDislist(currentType, true);
                } else if (checkedId == R.id.rb_good) {
                    //刷新
                    currentType = "3";
                    getDislist(currentType, true);
                } else if (checkedId == R.id.rb_normal) {
                    //刷新
                    currentType = "2";
                    getDislist(currentType, true);
                } else if (checkedId == R.id.rb_bad) {
                    //刷新
                    currentType = "1";
                    getDislist(currentType, true);
                }
            }
        });
    }

    /**
     * Reuses the list from initView, so the adapter and the cursor start from the same list.
     */
    private void initAdapter() {
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        adapter = new HonorHisDisAdapter(this, historyList);
        main_recycle.setAdapter(adapter);
    }

    /**
     * getTotalEvaluation must hold a number because it is parsed with Float.parseFloat for the
     * star bar; each button shows its count, e.g. a count of 12 gives 全部(12).
     */
    @Override
    public void SetHonorInformation(HonorInformationEntity information) {
        score.setText(information.getTotalEvaluation());
        total_score.setStarMark(Float.parseFloat(information.getTotalEvaluation()));
        doctor_technology.setText(information.getSkillEvaluation());
        service_attitude.setText(information.getServiceEvaluation());
        rb_all.setText("全部(" + information.getAllNum() + ")");
        rb_verygood.setText("非常好(" + information.getBestNum() + ")");
        rb_very.setText("很好(" + information.getVeryNiceNum() + ")");
        rb_good.setText("好(" + information.getGoodNum() + ")");
        rb_normal.setText("一般(" + information.getGeneralNum() + ")");
        rb_bad.setText("差(" + information.getPoorNum() + ")");
    }

    @Override
    public void SetHonorDisHistoryData(List<HonorDisHistoryEntity> list, Boolean hasNextPage, Boolean isRefresh) {

        // historyList holds the latest page received; getDislist takes the paging cursor from its
        // last element.
        if (isRefresh) {
            // A refresh replaces both the shown rows and the cursor source with the first page.
            historyList = list;
            //刷新
            adapter.refresh(list);
        } else {
            // An empty page leaves historyList as the previous page, so its last A_id stays the
            // cursor.
            if (list.size() > 0) {
                historyList = list;
                // A page shorter than pageSize is treated as the last one, and load-more is
                // closed.
                if (list.size() < pageSize) {
                    adapter.loadMore(list);
                    ToastUtils.showLong("数据全部加载完毕");
                    //没有下一页 那么就结束加载更多监听
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.loadMore(list);
                }
            } else {
                //没有下一页 那么就结束加载更多监听
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }


    @Override
    public void initData() {
        presenter.getHonorInfoMation();
        getDislist(currentType, true);
    }


    /**
     * A refresh always sends an empty cursor. Load-more sends the A_id of the last row in
     * historyList, or an empty cursor if that list is empty. Example: a last row with A_id "x"
     * makes the next request carry lastId "x".
     */
    public void getDislist(String type, boolean isRefresh) {

        HonorDisHistoryReqVO vo = new HonorDisHistoryReqVO();
        if (isRefresh) {
            vo.setLastId("");
        } else {
            if (historyList.size() > 0) {
                vo.setLastId(historyList.get(historyList.size() - 1).getA_id());
            } else {
                vo.setLastId("");
            }
        }
        vo.setPageSize(String.valueOf(pageSize));
        vo.setType(type);
        presenter.getHonorDisHistoryList(vo, isRefresh);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        }
    }

    /**
     * initView must run first because it creates historyList and the presenter that initData's
     * requests need.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_honor);
        initView();
        initData();
        initAdapter();
    }

    /**
     * List data for this screen arrives in SetHonorDisHistoryData, so this callback does nothing.
     */
    @Override
    public void setRefreshData(List listBeans, boolean isLast) {
    }

    @Override
    public void showRefreshLoading() {

    }

    @Override
    public void showRefreshError(Throwable e, String errMsg) {

    }

    @Override
    public void dismissRefreshLoading() {
        mRefreshLayout.finishRefresh();

    }

    /**
     * Looks up the layout on each call; this is the only place mRefreshLayout gets its value.
     */
    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        return mRefreshLayout;
    }

    @Override
    public void onPullRefresh() {
        //刷新的时候清空历史数据
        historyList.clear();
        //下拉刷新
        getDislist(currentType, true);
    }

    @Override
    public void setLoadMoreData(List list, boolean isLast) {

    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void showLoadMoreError(Throwable e, String errMsg) {

    }

    @Override
    public void dismissLoadMoreLoading() {
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Continues the current category from the cursor taken from historyList.
     */
    @Override
    public void onLoadMoreData() {
        getDislist(currentType, false);
    }
}
