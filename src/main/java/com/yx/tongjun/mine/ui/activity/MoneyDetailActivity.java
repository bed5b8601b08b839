/*
 * Lists change-money records for a date range chosen with two date pickers, with pull-to-refresh
 * and cursor-based load-more handled through MoneyDetailsPresenter. A click on a date row sets
 * isStar and opens a DatePickerDialog. Its listener checks the pick against the other bound,
 * stores it in the label and the year/month/day fields, and triggers a refresh. onPullRefresh and
 * onLoadMoreData build a MoneyDetailReqVO from the two label texts, so the labels decide the
 * queried range. The presenter answers through setRefreshData and setLoadMoreData, which feed the
 * adapter and toggle the empty-data view.
 */
package com.yx.tongjun.mine.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseRefreshAndLoadMoreActivity;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.model.MoneyEntity;
import app.data.request.MoneyDetailReqVO;
import app.util.DateUtils;
import app.util.DensityUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.MoneyDetailsPresenter;
import com.yx.tongjun.mine.ui.adapter.MoneyDetailsAdapter;
import com.yx.tongjun.widgets.DividerLine;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 零钱明细
 */
public class MoneyDetailActivity extends BaseRefreshAndLoadMoreActivity implements View.OnClickListener, IRefreshAndLoadMoreView {
    private RefreshLayout mRefreshLayout;
    private RecyclerView xrecycleview;
    private MoneyDetailsAdapter adapter;
    MoneyDetailsPresenter presenter;
    private LinearLayoutManager linearlayout;

    private ImageView back;
    private TextView title;
    private LinearLayout startTime;
    private TextView tvStartTime;
    private LinearLayout endTime;
    private TextView tvEndtime;
    /**
     * Parsed value of the matching label divided by 1000; it stays 0 until that bound is picked in
     * the dialog.
     */
    private long startTimeStamp;
    private long endTimeStamp;
    /**
     * Start bound with a 1-based month, seeded one month back by initData; the start picker opens
     * on it.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    /**
     * End bound with a 1-based month; all three stay 0 until the first end pick, and while any is
     * 0 a new start date is not checked against it.
     */
    private int endYear;
    private int endMonth;
    private int endDay;

    /**
     * Sent with every request; a load-more page with fewer rows than this ends paging.
     */
    private int pageSize = 15;


    private LinearLayout empty_data;

    /**
     * Last cursor sent, kept so load-more can resend it after an empty page has replaced listBeans
     * with an empty list.
     */
    private String LastId;

    private boolean isStar = true;//定义标志，判断选择的是开始时间还是截至日期

    private DatePickerDialog.OnDateSetListener myDateSetListener = new DatePickerDialog.OnDateSetListener() {

        // monthOfYear comes 0-based from the picker, so it is raised by one before every
        // comparison and store; an early return after a toast leaves the fields, labels and list
        // unchanged.
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (isStar) {//如果是开始日期，需要判断其是否小于结束日期
                // With no end date yet there is nothing to compare, so any start is accepted.
                // Example: end fields 5/10, pick picker-month 4 day 11 gives month 5 == 5 and 11 >
                // 10, so it is rejected; the same day passes.
                if (endYear == 0 || endMonth == 0 || endDay == 0) {

                } else if (year > endYear || (year == endYear && (monthOfYear + 1 > endMonth
                        || (monthOfYear + 1 == endMonth && dayOfMonth > endDay)))) {
                    ToastUtils.showLong("开始日期必须小于结束日期");
                    return;
                }
                startYear = year;
                startMonth = monthOfYear + 1;
                startDay = dayOfMonth;
                tvStartTime.setText(startYear + "-" + DateUtils.FormatString(startMonth) + "-" + DateUtils.FormatString(startDay));
                // The label is re-parsed with the same pattern it was written in, so the stamp
                // matches the text onPullRefresh will send.
                startTimeStamp = DateUtils.date2TimeStamp(tvStartTime.getText().toString(), "yyyy-MM-dd") / 1000;
                if (endTimeStamp != 0 && (startTimeStamp) > (endTimeStamp)) {
                    tvStartTime.setText(tvStartTime.getText().toString());
                }
                mRefreshLayout.autoRefresh();
            } else {//如果是结束日期，需要判断其是否大于开始日期
                // Rejects an earlier year, then an earlier month in the same year, then an earlier
                // day in the same month; an equal date passes. Example: start 3/15, end 3/14 is
                // rejected.
                if (startYear == 0 || startMonth == 0 || startDay == 0) {

                } else if (year < startYear) {
                    ToastUtils.showLong("结束日期必须大于开始日期");
                    return;
                } else if (year == startYear) {
                    if (monthOfYear + 1 < startMonth) {
                        ToastUtils.showLong("结束日期必须大于开始日期");
                        return;
                    } else if (monthOfYear + 1 == startMonth) {
                        if (dayOfMonth < startDay) {
                            ToastUtils.showLong("结束日期必须大于开始日期");
                            return;
                        }
                    }
                }

                endYear = year;
                endMonth = monthOfYear + 1;
                endDay = dayOfMonth;
                tvEndtime.setText(endYear + "-" + DateUtils.FormatString(endMonth) + "-" + DateUtils.FormatString(endDay));
                endTimeStamp = DateUtils.date2TimeStamp(tvEndtime.getText().toString(), "yyyy-MM-dd") / 1000;
                // If the stored start stamp is after the new end, the end label takes the start
                // label's text, so the query uses the start date for both bounds while the end
                // fields keep the picked values.
                if ((startTimeStamp) > (endTimeStamp)) {
                    tvEndtime.setText(tvStartTime.getText().toString());
                }
                mRefreshLayout.autoRefresh();
            }

        }
    };

    private void initAdapter() {
        adapter = new MoneyDetailsAdapter(this, listBeans);
        xrecycleview.setAdapter(adapter);
    }

    private List<MoneyEntity> listBeans = new ArrayList<>();

    private DatePickerDialog datePickerDialog;

    /**
     * month is 1-based like the stored fields and is converted to the picker's 0-based month; the
     * max date blocks days after today.
     */
    private void showDatePickerDialog(int year, int month, int day) {
        datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, myDateSetListener, year, month - 1, day);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());//设置可选最大日期为当前日期
        datePickerDialog.show();
    }

    @Override
    public void initView() {
        title = (TextView) findViewById(R.id.title_text);
        title.setVisibility(View.VISIBLE);
        title.setText(R.string.packetdetail);
        back = (ImageView) findViewById(R.id.back_button);
        back.setOnClickListener(this);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        xrecycleview = (RecyclerView) findViewById(R.id.xRecleview);

        xrecycleview.setLayoutManager(new LinearLayoutManager(this));
        DividerLine dividerLine = new DividerLine();
        dividerLine.setColor(getResources().getColor(R.color.col_e6e6e6));
        dividerLine.setSize(DensityUtil.dip2px(this, 1));
        xrecycleview.addItemDecoration(dividerLine);
        linearlayout = new LinearLayoutManager(this);
        xrecycleview.setLayoutManager(linearlayout);
        startTime = (LinearLayout) findViewById(R.id.starttime);
        tvStartTime = (TextView) findViewById(R.id.tv_starttime);
        endTime = (LinearLayout) findViewById(R.id.endtime);
        tvEndtime = (TextView) findViewById(R.id.tv_endtime);

        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);

        tvEndtime.setText(DateUtils.getSysDate());
        tvStartTime.setText(DateUtils.getMonthAgo(new Date()));

        empty_data = (LinearLayout) findViewById(R.id.empty_data);

    }

    @Override
    public void initData() {
        presenter = new MoneyDetailsPresenter(this, this);
        startYear = DateUtils.getCurrentYear();
        // Example: in January this gives 0, which rolls to December of the previous year.
        startMonth = DateUtils.getCurrentMonth() - 1;
        if (startMonth == 0) {
            startYear = startYear - 1;
            startMonth = 12;
        }
        startDay = DateUtils.getCurrentDay();
        //首次进来，默认是进行刷新状态
        mRefreshLayout.autoRefresh();
    }


    /**
     * A refresh replaces listBeans with the new page, which also supplies the next load-more
     * cursor; the empty view is shown only if the adapter ends with no rows.
     */
    @Override
    public void setRefreshData(List listBeans, boolean isLast) {
        if (empty_data.getVisibility() == View.VISIBLE) {
            empty_data.setVisibility(View.GONE);
        }
        this.listBeans = listBeans;
        adapter.refresh(listBeans);
        if (adapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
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

    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        return mRefreshLayout;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {
            finish();
        }
        if (id == R.id.starttime) {
            isStar = true;

            showDatePickerDialog(startYear, startMonth, startDay);

        }
        if (id == R.id.endtime) {
            isStar = false;
            // The end picker always opens on today, not on the stored end date.
            showDatePickerDialog(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), DateUtils.getCurrentDay());
        }
    }

    /**
     * initAdapter needs the RecyclerView from initView, and initData must create the presenter
     * before its autoRefresh leads to a request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detail);
        initView();
        initAdapter();
        initData();
    }

    /**
     * A refresh always starts from an empty cursor and the dates exactly as shown in the labels.
     */
    @Override
    public void onPullRefresh() {
        String trim1 = tvStartTime.getText().toString().trim();
        String trim2 = tvEndtime.getText().toString().trim();

        MoneyDetailReqVO vo = new MoneyDetailReqVO();
        vo.setLastId("");
        vo.setStartTime(trim1);
        vo.setEndTime(trim2);
        vo.setPageSize(String.valueOf(pageSize));

        presenter.getMoneyRefreashDetailsData(vo);
    }

    /**
     * listBeans becomes just this page, so the next cursor is its last id. Example: 15 rows keep
     * paging open, while 9 rows or an empty page close it.
     */
    @Override
    public void setLoadMoreData(List list, boolean isLast) {
        this.listBeans = list;
        if (list.size() > 0) {
            if (empty_data.getVisibility() == View.VISIBLE) {
                empty_data.setVisibility(View.GONE);
            }
            adapter.loadMore(list);
            if (list.size() < pageSize) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (adapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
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

    @Override
    public void onLoadMoreData() {
        String trim1 = tvStartTime.getText().toString().trim();
        String trim2 = tvEndtime.getText().toString().trim();

        MoneyDetailReqVO vo = new MoneyDetailReqVO();
        //如果列表里面有数据，那么取最后一条id去拿下一页
        if (listBeans != null && listBeans.size() > 0) {
            LastId = listBeans.get(listBeans.size() - 1).getId();
            vo.setLastId(listBeans.get(listBeans.size() - 1).getId());
        } else {
            vo.setLastId(LastId);
        }
        vo.setStartTime(trim1);
        vo.setEndTime(trim2);
        vo.setPageSize(String.valueOf(pageSize));
        presenter.getMoneyDetailsData(vo);

    }
}
