/*
 * Shows a paged list of invited-friend entries filtered by a start and end date, with
 * pull-to-refresh and load-more. onCreate fills the two date labels, seeds the start-date fields,
 * builds the adapter and sends a first-page request through the presenter. Pull-to-refresh and
 * each accepted date pick send a new first-page request, while load-more sends the last received
 * entry's id as a cursor. Requests carry the text of the two date labels, not the year, month and
 * day fields. setRefreshData and setLoadMoreData take the returned lists, feed the adapter and
 * toggle the empty-state view.
 */
package com.yx.tongjun.mine.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseRefreshAndLoadMoreActivity;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.model.InviateFriendsEntity;
import app.data.request.InviateFriendsDetailsReqVO;
import app.util.DateUtils;
import app.util.DensityUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.InviateDetailsPresenter;
import com.yx.tongjun.mine.ui.adapter.InviateFrientDetailsAdapter;
import com.yx.tongjun.widgets.DividerLine;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvitationDetailsActivity extends BaseRefreshAndLoadMoreActivity implements View.OnClickListener, IRefreshAndLoadMoreView {

    private TextView tvStarttime, tvEndtime, title;
    private LinearLayout startTime, endTime, empty_data;
    private ImageView back;
    private RecyclerView xrecycleview;
    private InviateFrientDetailsAdapter adapter;
    private LinearLayoutManager linearlayout;
    private List<InviateFriendsEntity.InviateFriendBean> listBeans;
    /**
     * Picked dates with 1-based months. The end fields stay 0 until an end date is picked, and
     * while they are 0 a new start date is not checked against an end.
     */
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    InviateDetailsPresenter presenter;
    private DatePickerDialog datePickerDialog;
    private RefreshLayout mRefreshLayout;
    /**
     * Set by onClick before the picker opens, so the shared listener knows whether a picked date
     * is the start or the end.
     */
    private boolean isStar = true;
    /**
     * Both timestamps are derived from label text after a pick and stay 0 until the matching date
     * has been picked.
     */
    private long endTimeStamp;
    private long satrtTimeStamp;
    /**
     * Cursor that onLoadMoreData falls back to when listBeans is empty.
     */
    String lastId;


    /**
     * The order matters: initView must come before initData, which reads the date labels, and
     * initDate must also come first because it creates the presenter.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_details);
        initView();
        initDate();
        initAdapter();
        initData();

    }


    private void initAdapter() {
        if (listBeans == null) {
            listBeans = new ArrayList<>();
        }
        adapter = new InviateFrientDetailsAdapter(this, listBeans);
        xrecycleview.setAdapter(adapter);
    }

    /**
     * Seeds the start fields one month before today with 1-based months, matching onDateSet and
     * showDatePickerDialog. A result of month 0 wraps to month 12 of the previous year.
     */
    private void initDate() {
        presenter = new InviateDetailsPresenter(this, this);
        startYear = DateUtils.getCurrentYear();
        startMonth = DateUtils.getCurrentMonth() - 1;
        if (startMonth == 0) {
            startMonth = 12;
            startYear--;
        }
        startDay = DateUtils.getCurrentDay();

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
        mRefreshLayout = findViewById(R.id.refreshLayout);
        return mRefreshLayout;
    }

    /**
     * If either label is empty, both bounds are sent blank instead of half a range. An empty
     * lastId, as in onPullRefresh, sends no cursor, and true marks the request as a refresh.
     */
    @Override
    public void initData() {
        String startTime = tvStarttime.getText().toString().trim();
        String endTime = tvEndtime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            startTime = "";
            endTime = "";
        }
        InviateFriendsDetailsReqVO vo = new InviateFriendsDetailsReqVO();
        vo.setLastId("");
        vo.setStartTime(startTime);
        vo.setEndTime(endTime);
        vo.setPageSize(pageSize);
        presenter.getInvatiteDetails(vo, true);

    }

    @Override
    public void initView() {
        title = findViewById(R.id.title_text);
        title.setVisibility(View.VISIBLE);
        title.setText(R.string.Invite_friends);
        back = findViewById(R.id.back_button);
        back.setOnClickListener(this);
        xrecycleview = findViewById(R.id.xRecleview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        xrecycleview.setLayoutManager(layoutManager);
        DividerLine dividerLinedecoration = new DividerLine();
        dividerLinedecoration.setColor(getResources().getColor(R.color.col_e6e6e6));
        dividerLinedecoration.setSize(DensityUtil.dip2px(this, 1));
        xrecycleview.addItemDecoration(dividerLinedecoration);
        // This manager replaces the one set a few lines above, so the field holds the manager in
        // effect.
        linearlayout = new LinearLayoutManager(this);
        xrecycleview.setLayoutManager(linearlayout);

        startTime = findViewById(R.id.starttime);
        tvStarttime = findViewById(R.id.tv_starttime);
        endTime = findViewById(R.id.endtime);
        tvEndtime = findViewById(R.id.tv_endtime);
        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);

        // These labels hold the default range that the first request sends.
        tvEndtime.setText(DateUtils.getSysDate());
        tvStarttime.setText((DateUtils.getMonthAgo(new Date())));

        empty_data = findViewById(R.id.empty_data);

    }


    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.back_button) {
            this.finish();
        }
        // Opens on the stored start date.
        if (resId == R.id.starttime) {
            isStar = true;
            showDatePickerDialog(startYear, startMonth, startDay);
        }
        // Always opens on today rather than on a previously picked end date.
        if (resId == R.id.endtime) {
            isStar = false;
            showDatePickerDialog(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), DateUtils.getCurrentDay());
        }
    }


    private DatePickerDialog.OnDateSetListener myDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker dp, int year, int month, int day) {
                    if (isStar) {
                        // A start date after the picked end date is refused with a toast, and
                        // nothing changes.
                        if (endYear != 0 && endMonth != 0 && endDay != 0) {
                            if (year > endYear || (year == endYear && (month + 1 > endMonth
                                    || (month + 1 == endMonth && day > endDay)))) {
                                ToastUtils.showLong("开始日期必须小于结束日期");
                                return;
                            }
                        }
                        startYear = year;
                        startMonth = month + 1;
                        startDay = day;
                        tvStarttime.setText(startYear + "-" + DateUtils.FormatString(startMonth) + "-" + DateUtils.FormatString(startDay));
                        // The timestamp is parsed back from the label's "yyyy-MM-dd" text, so it
                        // follows what is shown.
                        satrtTimeStamp = DateUtils.date2TimeStamp(tvStarttime.getText().toString(), "yyyy-MM-dd") / 1000;

                        if (endTimeStamp != 0) {
                            if (satrtTimeStamp > endTimeStamp) {
                                tvStarttime.setText(tvStarttime.getText().toString());
                            }
                        }

                        // Reloads from the first page with the new range.
                        initData();


                    } else {
                        // initDate seeds the start fields, so this check applies from the first
                        // end pick. For example, with a start of month 5 day 10 in the same year,
                        // picking month index 4 (month 5) and day 9 fails the day test and is
                        // refused.
                        if (startYear != 0 && startMonth != 0 && startDay != 0) {
                            if (year < startYear) {
                                ToastUtils.showLong("结束日期必须大于开始日期");
                                return;
                            } else if (year == startYear) {
                                if (month + 1 < startMonth) {
                                    ToastUtils.showLong("结束日期必须大于开始日期");
                                    return;
                                } else if (month + 1 == startMonth && day < startDay) {
                                    ToastUtils.showLong("结束日期必须大于开始日期");
                                    return;
                                }
                            }
                        }
                        endYear = year;
                        endMonth = month + 1;
                        endDay = day;
                        tvEndtime.setText(endYear + "-" + DateUtils.FormatString(endMonth) + "-" + DateUtils.FormatString(endDay));
                        endTimeStamp = DateUtils.date2TimeStamp(tvEndtime.getText().toString(), "yyyy-MM-dd") / 1000;

                        // satrtTimeStamp is 0 until a start date is picked, so this only applies
                        // after one. In that case the end label is set to the start label's text.
                        if (satrtTimeStamp > endTimeStamp) {
                            tvEndtime.setText(tvStarttime.getText().toString());
                        }


                        initData();
                    }

                }
            };


    /**
     * Takes a 1-based month and passes month - 1 to the dialog. Setting the max date to now blocks
     * future dates. Each call builds a new dialog that reports to myDateSetListener.
     */
    private void showDatePickerDialog(int disYear, int disMonth, int disDay) {
        datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                myDateSetListener,
                disYear, disMonth - 1, disDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();


    }


    /**
     * Appends the received page to the adapter, and stops further load-more when the page is short
     * or empty.
     */
    @Override
    public void setLoadMoreData(List list, boolean isRefresh) {
        // Holds only the latest page, not every page so far, so onLoadMoreData takes its cursor
        // from this page's last entry.
        listBeans = list;
        if (list.size() > 0) {
            if (empty_data.getVisibility() == View.VISIBLE) {
                empty_data.setVisibility(View.GONE);
            }
            // A page smaller than pageSize is treated as the last one; for example, with a
            // pageSize of 10, a page of 7 entries is appended and load-more then stops.
            if (list.size() < pageSize) {
                adapter.loadMore(list);
                mRefreshLayout.finishLoadMoreWithNoMoreData();

            } else {
                adapter.loadMore(list);
            }


        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty view is based on the adapter's total count, so an empty extra page does not
        // hide entries that are already listed.
        if (adapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hides the empty view first, then shows it again only if the refreshed adapter has no items.
     */
    @Override
    public void setRefreshData(List list, boolean isRefresh) {

        if (empty_data.getVisibility() == View.VISIBLE) {
            empty_data.setVisibility(View.GONE);
        }
        listBeans = list;
        adapter.refresh(listBeans);
        if (adapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void showRefreshLoading() {

    }

    @Override
    public void showLoadMoreError(Throwable e, String errorMsg) {

    }

    @Override
    public void showRefreshError(Throwable e, String errorMsg) {

    }


    /**
     * Unlike initData, the label text is sent as it is, even if one of the labels is empty.
     */
    @Override
    public void onLoadMoreData() {
        String startTime = tvStarttime.getText().toString().trim();
        String endTime = tvEndtime.getText().toString().trim();
        InviateFriendsDetailsReqVO vo = new InviateFriendsDetailsReqVO();
        // Uses the last entry's id as the cursor; if the last page was empty, it reuses the
        // previous lastId.
        if (listBeans != null && listBeans.size() > 0) {
            lastId = listBeans.get(listBeans.size() - 1).getId();
            vo.setLastId(lastId);
        } else {
            vo.setLastId(lastId);
        }
        vo.setStartTime(startTime);
        vo.setEndTime(endTime);
        vo.setPageSize(pageSize);
        presenter.getInvatiteDetails(vo, false);
    }

    /**
     * Same request as initData, but without blanking the range when one label is empty.
     */
    @Override
    public void onPullRefresh() {
        String startTime = tvStarttime.getText().toString().trim();
        String endTime = tvEndtime.getText().toString().trim();
        InviateFriendsDetailsReqVO vo = new InviateFriendsDetailsReqVO();
        vo.setLastId("");
        vo.setStartTime(startTime);
        vo.setEndTime(endTime);
        vo.setPageSize(pageSize);
        presenter.getInvatiteDetails(vo, true);
    }


}
