/*
 * Runs the clinic booking manager screen. It shows a week calendar with a booked count under each
 * day, the booked patients for the chosen day with pull-to-refresh and paged load-more, and an
 * on/off switch plus a patient count that are saved through the presenter. onCreate runs initView,
 * which creates the presenter and binds views, then initData, which asks for the saved settings
 * and the current week's sums, then initAdapter. Results come back through the IClinicOrderView
 * and refresh callbacks. The activity keeps weekOffset, isChecked, selectedDay and patientList
 * between calls, so the list and the calendar stay in step.
 */
package com.yx.tongjun.mine.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseRefreshAndLoadMoreActivity;
import app.base.view.IRefreshAndLoadMoreView;
import app.data.model.MedicalTreatmentEntity;
import app.data.model.OrderPatientSumEntity;
import app.data.model.PerferorderDetailEntity;
import app.data.request.OrderPatientSumReqVO;
import app.data.request.PerferOrderEveryReqVO;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.presenter.ClinicOrderPresenter;
import com.yx.tongjun.mine.ui.adapter.PerferOrderEveryAdapter;
import com.yx.tongjun.mine.view.IClinicOrderView;
import com.yx.tongjun.widgets.UnderLineEditText;
import com.yx.tongjun.widgets.carlenderview.calendar.WeekCalendar;
import com.yx.tongjun.widgets.carlenderview.listener.OnWeekCalendarChangedListener;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class ClinicOrderManagerActivity extends BaseRefreshAndLoadMoreActivity implements View.OnClickListener, IClinicOrderView, OnWeekCalendarChangedListener, IRefreshAndLoadMoreView {
    private ImageView back_button;
    private TextView title_text;
    private TextView tv_option;

    WeekCalendar weekCalendar;
    TextView dateText;
    TextView mondayText, tuesdayText, wednesdayText, thursdayText, fridayText;
    TextView saturdayText, sundayText;
    ImageView lastMonthButton;
    ImageView nextMonthButton;
    private ImageView iv_check;
    private UnderLineEditText et_patientcount;
    private TextView tv_ordermsg;
    private RecyclerView main_rcy;

    private LinearLayout empty_data;
    String selectedDay;
    ClinicOrderPresenter presenter;
    /**
     * Local state of the switch. perferorderdetailSuccess sets it from the server, the iv_check
     * click flips it, and the tv_option click sends it as "1" or "0".
     */
    boolean isChecked = false;
    List<OrderPatientSumEntity> patientSumList;
    /**
     * Rows loaded for the selected day. setRefreshData swaps in the new batch, setLoadMoreData
     * appends to it, and onLoadMoreData reads its last item to build the next page key.
     */
    List<MedicalTreatmentEntity> patientList;
    PerferOrderEveryAdapter adapter;
    private RefreshLayout mRefreshLayout;
    /**
     * 默认0
     */
    int weekOffset = 0;

    /**
     * 默认为空
     */
    String pageDirection = "";

    /**
     * Runs after initView and initData have returned, so the adapter exists only from then on. It
     * is built over the current patientList.
     */
    private void initAdapter() {
        if (patientList == null) {
            patientList = new ArrayList<>();
        }

        adapter = new PerferOrderEveryAdapter(patientList, this);
        main_rcy.setAdapter(adapter);
    }

    /**
     * The value is compared as a string. Only "0" hides the label, and INVISIBLE keeps its space
     * in the row. Any other value, for example "3", is shown as "已约3". str must not be null.
     */
    private void setIsHiden(String str, TextView textView) {
        if (str.equals("0")) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setText("已约" + str);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * direction is "next" or "last" from the arrow clicks and "" from initData. Only the first two
     * move weekOffset and page the calendar, so the offset changes only after the server has
     * answered for the new week.
     */
    @Override
    public void SumPatientSuccess(List<OrderPatientSumEntity> objects, String direction) {

        //下一页
        if(direction.equals("next")){
            weekOffset++;
            weekCalendar.toNextPager();

            //上一页
        }else if(direction.equals("last")){
            weekOffset--;
            weekCalendar.toLastPager();
        }

        // Index 0 to 6 map to Monday through Sunday. Entries past the seventh are ignored, and a
        // shorter list leaves the remaining labels as they were. A null list hides all seven.
        if (objects != null) {
            patientSumList = objects;
            for (int i = 0; i < patientSumList.size(); i++) {
                OrderPatientSumEntity orderPatientSumEntity = patientSumList.get(i);
                if (i == 0) {
                    setIsHiden(orderPatientSumEntity.getNum(), mondayText);
                } else if (i == 1) {
                    setIsHiden(orderPatientSumEntity.getNum(), tuesdayText);
                } else if (i == 2) {
                    setIsHiden(orderPatientSumEntity.getNum(), wednesdayText);
                } else if (i == 3) {
                    setIsHiden(orderPatientSumEntity.getNum(), thursdayText);
                } else if (i == 4) {
                    setIsHiden(orderPatientSumEntity.getNum(), fridayText);
                } else if (i == 5) {
                    setIsHiden(orderPatientSumEntity.getNum(), saturdayText);
                } else if (i == 6) {
                    setIsHiden(orderPatientSumEntity.getNum(), sundayText);
                }
            }
        } else {
            mondayText.setVisibility(View.INVISIBLE);
            tuesdayText.setVisibility(View.INVISIBLE);
            wednesdayText.setVisibility(View.INVISIBLE);
            fridayText.setVisibility(View.INVISIBLE);
            thursdayText.setVisibility(View.INVISIBLE);
            saturdayText.setVisibility(View.INVISIBLE);
            sundayText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void perferdetailSuccess(List<MedicalTreatmentEntity> medicalTreatmentEntities, boolean b) {

    }

    @Override
    public void perferdetailfaile(Throwable e, String json, boolean b) {

    }

    /**
     * is_open "0" turns the switch off and "1" turns it on. Any other value leaves isChecked and
     * the icon unchanged.
     */
    @Override
    public void perferorderdetailSuccess(PerferorderDetailEntity perferorderDetailEntity) {
        if (perferorderDetailEntity != null) {
            perferorderDetailEntity.getIs_open();
            if (perferorderDetailEntity.getIs_open().equals("0")) {
                isChecked = false;
                iv_check.setImageResource(R.drawable.ease_close_icon);
            } else if (perferorderDetailEntity.getIs_open().equals("1")) {
                isChecked = true;
                iv_check.setImageResource(R.drawable.ease_open_icon);
            }

            if (perferorderDetailEntity.getNum() != null) {
                // "0", "0.0" and "0.00" are all shown as "0" with the cursor after it. Any other
                // count is shown as sent, with the cursor at its end and the field focused. A null
                // count leaves the field untouched.
                if(perferorderDetailEntity.getNum().equals("0")||perferorderDetailEntity.getNum().equals("0.00")||perferorderDetailEntity.getNum().equals("0.0")){
                    et_patientcount.setText("0");
                    et_patientcount.setSelection(1);
                }else{
                    et_patientcount.setText(perferorderDetailEntity.getNum());
                    et_patientcount.setSelection(et_patientcount.getText().length());
                    et_patientcount.requestFocus();
                }
            }
        }
    }

    /**
     * The list reference is replaced, not merged. The empty view is shown again only when the
     * adapter ends up with no rows. b is not read here.
     */
    @Override
    public void setRefreshData(List k, boolean b) {
        if (empty_data.getVisibility() == View.VISIBLE) {
            empty_data.setVisibility(View.GONE);
        }
        patientList = k;
        adapter.refresh(k);

        if (adapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The batch is appended before the size check. A batch with fewer items than pageSize,
     * including an empty one, is taken as the last page, and further load-more is turned off.
     */
    @Override
    public void setLoadMoreData(List k, boolean b) {
        patientList.addAll(k);

        if (k.size() > 0) {
            if (empty_data.getVisibility() == View.VISIBLE) {
                empty_data.setVisibility(View.GONE);
            }

            // pageSize comes from the base activity. With pageSize 20, a batch of 7 is shown and
            // ends load-more, while a batch of 20 keeps load-more open.
            if (k.size() < pageSize) {
                adapter.loadMore(k);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                adapter.loadMore(k);
            }

        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The empty view is shown only when the appended batch and all earlier rows add up to
        // nothing.
        if (adapter.getCount() == 0) {
            empty_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showRefreshLoading() {

    }

    @Override
    public void showLoadMoreLoading() {

    }

    @Override
    public void dismissRefreshLoading() {

        // mRefreshLayout is set only in getRefreshAndLoadMoreView, so this and the other load
        // callbacks depend on that method having run.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void dismissLoadMoreLoading() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showRefreshError(Throwable e, String jsonStr) {

    }

    @Override
    public void showLoadMoreError(Throwable e, String jsonStr) {

    }

    @Override
    public void showError(Throwable e, String jsonStr) {
        // The raw jsonStr from the failed call is shown as the toast text.
        ToastUtils.showLong(jsonStr);
    }

    @Override
    public void submitSetingSuccess(Object o) {
        ToastUtils.showLong("保存成功");
    }

    /**
     * The order matters. initView creates the presenter that initData calls, and initAdapter needs
     * main_rcy to be bound already.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinic_order_manager);
        initView();
        initData();
        initAdapter();

    }

    /**
     * Besides returning the layout, this caches it in mRefreshLayout for the finish and
     * no-more-data calls.
     */
    @Override
    public RefreshLayout getRefreshAndLoadMoreView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        return mRefreshLayout;
    }

    @Override
    public void initData() {
        //查看特色订单设置
        presenter.perferorderdetail();

        //首页默认查询本周信息
        //page: 0代表本周，1代表下周，依次类推。选中页面方向为空
        OrderPatientSumReqVO orderPatientSumReqVO = new OrderPatientSumReqVO();
        // Week key "0" with an empty direction fills this week's counts without paging the
        // calendar.
        orderPatientSumReqVO.setWeekKey("0");
        presenter.getOrderPatientSum(orderPatientSumReqVO, "");
    }

    @Override
    public void initView() {
        patientSumList = patientSumList == null ? new ArrayList<OrderPatientSumEntity>() : patientSumList;

        // The presenter is built once, with this activity passed for all three arguments.
        if (presenter == null) {
            presenter = new ClinicOrderPresenter(this, this, this);
        }

        back_button = (ImageView) findViewById(R.id.back_button);
        title_text = (TextView) findViewById(R.id.title_text);
        tv_option = (TextView) findViewById(R.id.tv_option);
        title_text.setText(getString(R.string.ordermanager));

        weekCalendar = (WeekCalendar) findViewById(R.id.weekclaen);
        dateText = (TextView) findViewById(R.id.tv_date);

        tv_option.setVisibility(View.VISIBLE);
        tv_option.setTextColor(getResources().getColor(R.color.black));

        iv_check = (ImageView) findViewById(R.id.iv_check);
        et_patientcount = (UnderLineEditText) findViewById(R.id.et_patientcount);
        et_patientcount.setSelection(1);
        lastMonthButton = (ImageView) findViewById(R.id.iv_lastmonth);
        nextMonthButton = (ImageView) findViewById(R.id.iv_nextmonth);

        tv_ordermsg = (TextView) findViewById(R.id.tv_ordermsg);

        main_rcy = (RecyclerView) findViewById(R.id.main_rcy);
        main_rcy.setLayoutManager(new LinearLayoutManager(this));
        empty_data=(LinearLayout)findViewById(R.id.empty_data);

        //显示周列表
        mondayText = (TextView) findViewById(R.id.tv_Mon);
        tuesdayText = (TextView) findViewById(R.id.tv_tue);
        wednesdayText = (TextView) findViewById(R.id.tv_Wed);
        thursdayText = (TextView) findViewById(R.id.tv_Thu);
        fridayText = (TextView) findViewById(R.id.tv_Fri);
        saturdayText = (TextView) findViewById(R.id.tv_Sat);
        sundayText = (TextView) findViewById(R.id.tv_Sun);

        back_button.setOnClickListener(this);
        tv_option.setOnClickListener(this);
        weekCalendar.setOnWeekCalendarChangedListener(this);
        nextMonthButton.setOnClickListener(this);
        lastMonthButton.setOnClickListener(this);
        iv_check.setOnClickListener(this);
        et_patientcount.clearFocus();
    }


    /**
     * Routes every click by view id. Only the tv_option branch talks to the server with the
     * current settings.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            finish();
        } else if (view.getId() == R.id.tv_option) {
            //提交设置
            String num = et_patientcount.getText().toString().trim();
            // A blank or all-space count aborts the save silently, so no request and no toast
            // follow.
            if (TextUtils.isEmpty(num)) {
                return;
            }
            PerferorderDetailEntity perferorderDetailEntity = new PerferorderDetailEntity();
            // The switch state is sent as "1" for on and "0" for off. Toggling iv_check alone
            // saves nothing until tv_option is tapped.
            if (isChecked) {
                perferorderDetailEntity.setIs_open("1");
            } else {
                perferorderDetailEntity.setIs_open("0");
            }

            perferorderDetailEntity.setNum(num);
            presenter.submitSeting(perferorderDetailEntity);
        } else if (view.getId() == R.id.iv_check) {
            if (isChecked) {
                isChecked = false;
                iv_check.setImageResource(R.drawable.ease_close_icon);
            } else {
                isChecked = true;
                iv_check.setImageResource(R.drawable.ease_open_icon);
            }
        } else if (view.getId() == R.id.iv_nextmonth) {
            // The offset counts weeks from the current one. For example, two next clicks and then
            // one last click send "1". The offset and the calendar both move only on success.
            pageDirection="next";
            OrderPatientSumReqVO orderPatientSumReqVO = new OrderPatientSumReqVO();
            orderPatientSumReqVO.setWeekKey(String.valueOf(weekOffset + 1));
            presenter.getOrderPatientSum(orderPatientSumReqVO,pageDirection);
        } else if (view.getId() == R.id.iv_lastmonth) {

            // This mirrors the next branch with weekOffset - 1, so from the current week it sends
            // "-1".
            pageDirection="last";
            OrderPatientSumReqVO orderPatientSumReqVO = new OrderPatientSumReqVO();
            orderPatientSumReqVO.setWeekKey(String.valueOf(weekOffset - 1));
            presenter.getOrderPatientSum(orderPatientSumReqVO,pageDirection);
            //上一周
        }
    }

    /**
     * Called when the calendar reports a newly selected date. It updates the month label and list
     * title, records the day, and asks for the first page of that day's patients.
     */
    @Override
    public void onWeekCalendarChanged(LocalDate newWeek) {

        dateText.setText(newWeek.getMonthOfYear() + "月");

        tv_ordermsg.setText(newWeek.getYear() + "年" + newWeek.getMonthOfYear() + "月" + newWeek.getDayOfMonth() + "日" + "预约患者信息");
        // Months and days are not zero-padded, so month 3, day 5 gives year-3-5. onPullRefresh and
        // onLoadMoreData reuse this value.
        selectedDay = newWeek.getYear() + "-" + newWeek.getMonthOfYear() + "-" + newWeek.getDayOfMonth();

        //获取预约列表
        PerferOrderEveryReqVO perferOrderEveryReqVO = new PerferOrderEveryReqVO();
        perferOrderEveryReqVO.setDay(newWeek.getYear() + "-" + newWeek.getMonthOfYear() + "-" + newWeek.getDayOfMonth());
        perferOrderEveryReqVO.setLastId("");
        perferOrderEveryReqVO.setPageSize(String.valueOf(pageSize));
        // true asks for a first-page result that replaces the list through setRefreshData.
        presenter.getPatientList(perferOrderEveryReqVO, true);

    }

    /**
     * Reloads the first page for selectedDay, which stays null until the calendar has reported a
     * date.
     */
    @Override
    public void onPullRefresh() {
        //获取预约列表
        PerferOrderEveryReqVO perferOrderEveryReqVO = new PerferOrderEveryReqVO();
        perferOrderEveryReqVO.setDay(selectedDay);
        perferOrderEveryReqVO.setLastId("");
        perferOrderEveryReqVO.setPageSize(String.valueOf(pageSize));

        //获取预约信息列表
        presenter.getPatientList(perferOrderEveryReqVO, true);
    }

    @Override
    public void onLoadMoreData() {
        //获取预约列表
        PerferOrderEveryReqVO perferOrderEveryReqVO = new PerferOrderEveryReqVO();
        perferOrderEveryReqVO.setDay(selectedDay);

        // The next page is keyed by the oor_id of the last loaded item. With nothing loaded, it
        // falls back to the first page. false marks the result to be appended.
        if (patientList.size() > 0) {
            perferOrderEveryReqVO.setLastId(patientList.get(patientList.size() - 1).getOor_id());
        } else {
            perferOrderEveryReqVO.setLastId("");
        }

        perferOrderEveryReqVO.setPageSize(String.valueOf(pageSize));
        // false routes the result to setLoadMoreData, which appends it.
        presenter.getPatientList(perferOrderEveryReqVO, false);
    }
}
