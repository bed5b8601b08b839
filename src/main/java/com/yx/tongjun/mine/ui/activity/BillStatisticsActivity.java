/*
 * Shows bill statistics for a date range. On creation the start field gets the date from
 * DateUtils.getMonthAgo and the end field gets today; a request is then sent for that range, and
 * the two returned amounts are shown. Tapping either date opens a picker capped at the current
 * time. One shared listener checks the pick against the other bound, stores it, rewrites the field
 * and fetches again. The request range is read from the text fields, so initView must run before
 * initData.
 */
package com.yx.tongjun.mine.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.data.model.StatisticsEntity;
import app.data.response.BaseResponseVO;
import app.util.DateUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.mine.databinding.ActivityBillStatisticsBinding;
import com.yx.tongjun.mine.presenter.BillStatisticsPresenter;

import java.util.Date;
import java.util.HashMap;

public class BillStatisticsActivity extends BaseActivity {

    private ActivityBillStatisticsBinding binding;
    /**
     * Tells the shared picker listener which bound is being edited; each click handler sets it
     * before opening the dialog.
     */
    private boolean isStar = true;
    private int startYear;
    private int startMonth;
    private int startDay;
    /**
     * The end fields stay 0 until the user picks an end date, so the start-date check is skipped
     * until then even though the end field already shows today.
     */
    private int endYear;
    private int endMonth;
    private int endDay;
    private DatePickerDialog datePickerDialog;
    /**
     * Stored in seconds; it stays 0 until a start date is picked.
     */
    private long startTimeStamp;//开始的时间戳
    private long endTimeStamp;//结束的时间戳

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillStatisticsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    @Override
    protected void initData() {
        // The start and end are taken from the field text and widened to cover whole days, from
        // midnight of the first day to the last second of the last day.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 4);
        map.put("start", binding.tvStartTime.getText() + " 00:00:00");
        map.put("end", binding.tvEndTime.getText() + " 23:59:59");
        BillStatisticsPresenter.getStatistics(this, map, new BaseObserver<StatisticsEntity>(this, true) {
            @Override
            public void onSuccess(BaseResponseVO<StatisticsEntity> responseVO) {
                binding.turnover.setText("￥" + responseVO.getData().getMaterialsPrice());
                binding.income.setText("￥" + responseVO.getData().getIncome());
            }
        });
    }

    @Override
    protected void initView() {
        binding.includeToolbar.backButton.setOnClickListener(this::onBackClick);
        binding.tvStartTime.setText(DateUtils.getMonthAgo(new Date()));
        // The month is kept 1-based as in the text. Parsing expects yyyy-MM-dd text with three
        // numeric parts; other text makes parseInt or the array index throw.
        String[] startParts = binding.tvStartTime.getText().toString().split("-");
        startYear = Integer.parseInt(startParts[0]);
        startMonth = Integer.parseInt(startParts[1]);
        startDay = Integer.parseInt(startParts[2]);
        binding.tvEndTime.setText(DateUtils.getSysDate());
        binding.startTime.setOnClickListener(this::onStartTimeClick);
        binding.endTime.setOnClickListener(this::onEndTimeClick);
        binding.includeToolbar.titleText.setText("账单统计");
    }

    private void onStartTimeClick(View v) {
        isStar = true;
        showDatePickerDialog(startYear, startMonth, startDay);
    }

    private void onEndTimeClick(View v) {
        isStar = false;
        // The end picker always opens on today rather than on the last chosen end date.
        showDatePickerDialog(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), DateUtils.getCurrentDay());
    }

    private void showDatePickerDialog(int getCurrentYear, int getCurrentMonth, int getCurrentDay) {
        // DatePickerDialog uses 0-based months, so one is subtracted here and the listener adds it
        // back.
        datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, myDateSetListener, getCurrentYear, getCurrentMonth - 1, getCurrentDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private final DatePickerDialog.OnDateSetListener myDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            if (isStar) {
                if (endYear != 0 && endMonth != 0 && endDay != 0) {
                    // Example: with the end set to March 15, picking month index 2 (March) day 16
                    // gives 3 == endMonth and 16 > 15, so the pick is rejected. Picking the same
                    // day as the end is allowed.
                    if (year > endYear || (year == endYear && (month + 1 > endMonth || (month + 1 == endMonth && dayOfMonth > endDay)))) {
                        ToastUtils.showLong("开始日期必须小于结束日期");
                        return;
                    }
                }
                startYear = year;
                startMonth = month + 1;
                startDay = dayOfMonth;
                binding.tvStartTime.setText(startYear + "-" + DateUtils.FormatString(startMonth) + "-" + DateUtils.FormatString(startDay));
                // date2TimeStamp is divided by 1000 to turn milliseconds into seconds.
                startTimeStamp = DateUtils.date2TimeStamp(binding.tvStartTime.getText().toString(), "yyyy-MM-dd") / 1000;
                if (endTimeStamp != 0) {
                    if (startTimeStamp > endTimeStamp) {
                        binding.tvStartTime.setText(binding.tvStartTime.getText().toString());
                    }
                }
            } else {
                // initView always fills the start fields, so this check runs from the very first
                // end pick.
                if (startYear != 0 && startMonth != 0 && startDay != 0) {
                    if (year < startYear) {
                        ToastUtils.showLong("结束日期必须大于开始日期");
                        return;
                    } else {
                        if (year == startYear) {
                            if (month + 1 < startMonth) {
                                ToastUtils.showLong("结束日期必须大于开始日期");
                                return;
                            } else if (month + 1 == startMonth) {
                                if (dayOfMonth < startDay) {
                                    ToastUtils.showLong("结束日期必须大于开始日期");
                                    return;
                                }
                            }
                        }
                    }
                }

                endYear = year;
                endMonth = month + 1;

                endDay = dayOfMonth;
                binding.tvEndTime.setText(endYear + "-" + DateUtils.FormatString(endMonth) + "-" + DateUtils.FormatString(endDay));
                endTimeStamp = DateUtils.date2TimeStamp(binding.tvEndTime.getText().toString(), "yyyy-MM-dd") / 1000;
                // startTimeStamp stays 0 until a start date is picked, so before that this
                // comparison is always false.
                if (startTimeStamp > endTimeStamp) {
                    binding.tvEndTime.setText(binding.tvStartTime.getText().toString());
                }
            }
            // Every accepted pick fetches again. Rejected picks return early and keep the previous
            // range and figures.
            initData();
        }
    };

    private void onBackClick(View view) {
        finish();
    }

}
