/*
 * Shows a list of cash withdrawal records filtered by a date range, with pull-to-refresh and
 * load-more paging driven by CashwithdrawalDetailsPresenter. The range lives in two TextViews plus
 * year, month and day fields. A shared date-picker listener checks each pick against the other
 * bound, writes it back and reloads the first page. Refresh and first-load requests send an empty
 * lastId, while load-more sends the wid of the last loaded item as a cursor. The presenter answers
 * through setRefreshData and setLoadMoreData, which feed the adapter and toggle the empty view.
 */
package com.yx.tongjun.mine.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseRefreshAndLoadMoreActivity;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.model.CashwithdrawaldetailEntity;
import app.data.request.CashCashDetailReqVO;
import app.util.DateUtils;
import app.util.DensityUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.CashwithdrawalDetailsPresenter;
import com.yx.tongjun.mine.ui.adapter.CashwithdrawaDetailsAdapter;
import com.yx.tongjun.widgets.DividerLine;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CashwithdrawalDetailsActivity extends BaseRefreshAndLoadMoreActivity implements IRefreshAndLoadMoreView {
    private RecyclerView xRecycleView;
    private CashwithdrawaDetailsAdapter adapter;
    private CashwithdrawalDetailsPresenter mPresenter;
    private RefreshLayout mRefreshLayout;

    /**
     * Months here are 1-based. The start fields are seeded by initView, while the end fields stay
     * 0 until an end date is picked.
     */
    private int startYear, startMonth, startDay;//开始日期
    private int endYear, endMonth, endDay;//结束日期

    private TextView tvStarTime, tvEndTime;
    private LinearLayout empty_data;
    /**
     * Tells the single shared listener which bound the picked date belongs to.
     */
    private boolean isStar = true;
    /**
     * Both stamps are seconds, because the millisecond value is divided by 1000. Each stays 0
     * until its bound is picked.
     */
    private long startTimeStamp;
    private long endTimeStamp;
    /**
     * Replaced by every response list, so after a load-more it holds only the latest page, not
     * everything shown.
     */
    private List<CashwithdrawaldetailEntity> listBeans = new ArrayList<>();
    /**
     * Fallback cursor reused when listBeans is empty during load-more.
     */
    private String lastID = "";

    // 日期监听事件
    private final DatePickerDialog.OnDateSetListener myDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
            if (isStar) {
                // The end fields are 0 until the end is picked, so this check is skipped before
                // that. For example, with an end of month 5 day 10 in the same year, picking month
                // index 4 (month 5) and day 11 is rejected.
                if (endYear != 0 && endMonth != 0 && endDay != 0) {
                    if (year > endYear || (year == endYear && (month + 1 > endMonth
                            || (month + 1 == endMonth && dayOfMonth > endDay)))) {
                        ToastUtils.showLong("开始日期必须小于结束日期");
                        return;
                    }
                }
                startYear = year;
                startMonth = month + 1;
                startDay = dayOfMonth;
                // The text is built as year-month-day so it can be parsed back with the
                // "yyyy-MM-dd" pattern on the next line.
                tvStarTime.setText(startYear + "-" + DateUtils.FormatString(startMonth) + "-" + DateUtils.FormatString(startDay));
                startTimeStamp = DateUtils.date2TimeStamp(tvStarTime.getText().toString(), "yyyy-MM-dd") / 1000;
                if (endTimeStamp != 0 && startTimeStamp > endTimeStamp) {
                    tvStarTime.setText(tvStarTime.getText().toString());
                }
            } else {
                // The start fields are always set by initView, so this check applies from the
                // first pick. Year, then month, then day are compared, and an end equal to the
                // start is accepted.
                if (startYear != 0 && startMonth != 0 && startDay != 0) {
                    if (year < startYear) {
                        ToastUtils.showLong("结束日期必须大于开始日期");
                        return;
                    } else if (year == startYear) {
                        if ((month + 1) < startMonth) {
                            ToastUtils.showLong("结束日期必须大于开始日期");
                            return;
                        } else if ((month + 1) == startMonth) {
                            if (dayOfMonth < startDay) {
                                ToastUtils.showLong("结束日期必须大于开始日期");
                                return;
                            }
                        }
                    }
                }
                endYear = year;
                endMonth = month + 1;
                endDay = dayOfMonth;
                tvEndTime.setText(endYear + "-" + DateUtils.FormatString(endMonth) + "-" + DateUtils.FormatString(endDay));
                endTimeStamp = DateUtils.date2TimeStamp(tvEndTime.getText().toString(), "yyyy-MM-dd") / 1000;
                // startTimeStamp is 0 until a start is picked. If the start is later, the end text
                // is copied from the start text so the query range is not inverted.
                if (startTimeStamp > endTimeStamp) {
                    tvEndTime.setText(tvStarTime.getText().toString());
                }
            }
            // Any accepted pick reloads the first page with the new range.
            initData();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashwithdrawal_details);
        // The presenter must exist before initData sends a request.
        mPresenter = new CashwithdrawalDetailsPresenter(self, this);
        initView();
        // This must follow initView, because initData reads the two date TextViews.
        initData();
        initAdapter();
    }

    /**
     * 返回按钮监听
     */
    private void onBackButtonClick(View view) {
        finish();
    }

    /**
     * 开始时间点击
     */
    private void onStartTimeClick(View view) {
        isStar = true;
        // Opens at the current start fields, which default to one month back.
        showDatePickerDialog(startYear, startMonth, startDay);
    }

    /**
     * 结束时间点击
     */
    private void onEndTimeClick(View view) {
        isStar = false;
        // The end picker always opens at today, not at the previously chosen end.
        showDatePickerDialog(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), DateUtils.getCurrentDay());
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new CashwithdrawaDetailsAdapter(self, listBeans);
        xRecycleView.setAdapter(adapter);
    }

    /**
     * 日期选择器
     */
    private void showDatePickerDialog(int startYear, int startMonth, int startDay) {
        // DatePickerDialog takes a 0-based month, hence the subtraction.
        DatePickerDialog datePickerDialog = new DatePickerDialog(self, AlertDialog.THEME_HOLO_LIGHT, myDateSetListener, startYear, startMonth - 1, startDay);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Dates after today cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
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
        // mRefreshLayout is only assigned here, so the finish calls elsewhere rely on this having
        // run.
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        return mRefreshLayout;
    }

    @Override
    public void initData() {
        String startTime = tvStarTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        // If either bound is empty, both are cleared so the query is unfiltered instead of
        // half-bounded.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            startTime = "";
            endTime="";
        }
        CashCashDetailReqVO cashCashDetailReqVO = new CashCashDetailReqVO();
        // An empty lastId asks for the first page, and the true flag routes the result to
        // setRefreshData.
        cashCashDetailReqVO.setLastId("");
        cashCashDetailReqVO.setStartTime(startTime);
        cashCashDetailReqVO.setEndTime(endTime);
        // The first page here is a fixed 20, while load-more uses the inherited pageSize.
        cashCashDetailReqVO.setPageSize("20");
        mPresenter.getCashcashDetailsData(cashCashDetailReqVO, true);
    }

    @Override
    public void initView() {
        TextView textView = (TextView) findViewById(R.id.title_text);
        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.cashdrawabledetail);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackButtonClick(v));
        xRecycleView = findViewById(R.id.xRecleview);
        xRecycleView.setLayoutManager(new LinearLayoutManager(this));
        DividerLine dividerLine = new DividerLine();
        dividerLine.setColor(getResources().getColor(R.color.col_e6e6e6));
        dividerLine.setSize(DensityUtil.dip2px(this, 1));
        xRecycleView.addItemDecoration(dividerLine);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        xRecycleView.setLayoutManager(mLinearLayoutManager);
        tvStarTime = (TextView) findViewById(R.id.tv_starttime);
        tvEndTime = (TextView) findViewById(R.id.tv_endtime);
        findViewById(R.id.starttime).setOnClickListener(v -> onStartTimeClick(v));
        findViewById(R.id.endtime).setOnClickListener(v -> onEndTimeClick(v));
        // The default range runs from a month ago to today.
        tvEndTime.setText(DateUtils.getSysDate());
        tvStarTime.setText(DateUtils.getMonthAgo(new Date()));
        empty_data = (LinearLayout) findViewById(R.id.empty_data);
        startYear = DateUtils.getCurrentYear();
        // Example: in month 1 this gives 0, which rolls to month 12 of the previous year. startDay
        // keeps today's day number.
        startMonth = DateUtils.getCurrentMonth() - 1;
        if (startMonth == 0) {
            startYear = startYear - 1;
            startMonth = 12;
        }
        startDay = DateUtils.getCurrentDay();
    }

    @Override
    public void onLoadMoreData() {
        String startTime = tvStarTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        CashCashDetailReqVO cashCashDetailReqVO = new CashCashDetailReqVO();
        // Since listBeans holds only the last received page, its final wid is the cursor for the
        // next page.
        if (listBeans != null && listBeans.size() > 0) {
            lastID = listBeans.get(listBeans.size() - 1).getWid();
            cashCashDetailReqVO.setLastId(listBeans.get(listBeans.size() - 1).getWid());
        } else {
            cashCashDetailReqVO.setLastId(lastID);
        }
        cashCashDetailReqVO.setStartTime(startTime);
        cashCashDetailReqVO.setEndTime(endTime);
        // pageSize comes from the base class, and setLoadMoreData compares against the same value.
        cashCashDetailReqVO.setPageSize(String.valueOf(pageSize));
        mPresenter.getCashcashDetailsData(cashCashDetailReqVO, false);
    }

    @Override
    public void onPullRefresh() {
        // Unlike initData, empty bounds are sent as they are here.
        String startTime = tvStarTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        CashCashDetailReqVO cashCashDetailReqVO = new CashCashDetailReqVO();
        cashCashDetailReqVO.setLastId("");
        cashCashDetailReqVO.setStartTime(startTime);
        cashCashDetailReqVO.setEndTime(endTime);
        cashCashDetailReqVO.setPageSize("20");
        mPresenter.getCashcashDetailsData(cashCashDetailReqVO, true);
    }

    @Override
    public void setLoadMoreData(List data, boolean isLastPage) {
        listBeans = data;
        // Whether more data exists is decided by the page size rather than by isLastPage. A page
        // shorter than pageSize ends load-more.
        if (listBeans.size() > 0) {
            if (empty_data.getVisibility() == View.VISIBLE) {
                empty_data.setVisibility(View.GONE);
            }
            if (listBeans.size() < pageSize) {
                adapter.loadMore(listBeans);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                adapter.loadMore(listBeans);
            }
        } else {
            // An empty page also ends load-more.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty view depends on the adapter's total count, not on this page alone.
        if (adapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRefreshData(List data, boolean isLastPage) {
        // The empty view is hidden first and shown again only if the refreshed adapter has no
        // items.
        if (empty_data.getVisibility() == View.VISIBLE) {
            empty_data.setVisibility(View.GONE);
        }
        listBeans = data;
        adapter.refresh(listBeans);
        if (adapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadMoreError(Throwable throwable, String msg) {

    }

    @Override
    public void showLoadMoreLoading() {
    }

    @Override
    public void showRefreshError(Throwable throwable, String msg) {
    }

    @Override
    public void showRefreshLoading() {
    }
}
