package com.yx.tongjun.widgets.carlenderview.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.yx.tongjun.widgets.carlenderview.listener.OnMonthCalendarChangedListener;

import org.joda.time.LocalDate;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One month as a grid of six weeks, Monday first, showing the days of that month. It starts on
 * today's month with today selected. A tap selects a day; toNextPager and toLastPager move the
 * selection a month forward or back (the same day of the month, or the month's last day when it
 * is shorter). Each change of the selected date goes to the listener. Dates given to setPointList
 * get a dot under their number.
 */
public class MonthCalendar extends View {

    private static final int COLUMNS = 7;
    private static final int ROWS = 6;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mDefaultRowHeight;
    private final int mAccentColor = 0xff3d8af7;
    private final int mTextColor = 0xff333333;

    private LocalDate mSelectDate = new LocalDate();
    private final Set<LocalDate> mPoints = new HashSet<>();
    private OnMonthCalendarChangedListener mListener;
    /** 按下时所在的格子，抬起时仍在同一格才算点击 */
    private int mDownCell = -1;

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultRowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        mSelectPaint.setColor(mAccentColor);
        mPointPaint.setColor(0xffff6a00);
        // 显示出来后告知一次初始选中的日期
        post(this::notifyChanged);
    }

    public void setOnMonthCalendarChangedListener(OnMonthCalendarChangedListener listener) {
        mListener = listener;
    }

    public void toNextPager() {
        select(mSelectDate.plusMonths(1));
    }

    public void toLastPager() {
        select(mSelectDate.minusMonths(1));
    }

    /**
     * Marks these dates, replacing the earlier marks. Each entry is "year-month-day", with or
     * without leading zeros ("2024-3-5" or "2024-03-05"); anything after the day, such as a time,
     * is ignored, and entries that are not dates are skipped.
     */
    public void setPointList(List<String> pointList) {
        mPoints.clear();
        if (pointList != null) {
            for (String text : pointList) {
                LocalDate date = parseDate(text);
                if (date != null) {
                    mPoints.add(date);
                }
            }
        }
        invalidate();
    }

    private static LocalDate parseDate(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("[^0-9]+");
        if (parts.length < 3) {
            return null;
        }
        try {
            return new LocalDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            // 数字越界（如 13 月）也按无效处理
            return null;
        }
    }

    private void select(LocalDate date) {
        mSelectDate = date;
        invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        if (mListener != null) {
            mListener.onMonthCalendarChanged(mSelectDate);
        }
    }

    /**
     * Date shown in a cell (row * 7 + column), or null for the cells before the 1st and after
     * the last day.
     */
    private LocalDate dateAt(int cell) {
        LocalDate first = mSelectDate.withDayOfMonth(1);
        // 周一为第一列：1 号所在列 = 星期几 - 1
        int day = cell - (first.getDayOfWeek() - 1) + 1;
        if (day < 1 || day > first.dayOfMonth().getMaximumValue()) {
            return null;
        }
        return first.withDayOfMonth(day);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(mDefaultRowHeight * ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        float pointRadius = Math.max(2f, radius * 0.12f);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        LocalDate today = new LocalDate();
        for (int cell = 0; cell < ROWS * COLUMNS; cell++) {
            LocalDate date = dateAt(cell);
            if (date == null) {
                continue;
            }
            float centerX = (cell % COLUMNS) * cellWidth + cellWidth / 2f;
            float centerY = (cell / COLUMNS) * cellHeight + cellHeight / 2f;
            boolean selected = date.equals(mSelectDate);
            if (selected) {
                // 选中：实心圆，白字
                canvas.drawCircle(centerX, centerY, radius, mSelectPaint);
                mTextPaint.setColor(0xffffffff);
            } else if (date.equals(today)) {
                mTextPaint.setColor(mAccentColor);
            } else {
                mTextPaint.setColor(mTextColor);
            }
            float baseline = centerY - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(String.valueOf(date.getDayOfMonth()), centerX, baseline, mTextPaint);
            if (mPoints.contains(date)) {
                mPointPaint.setColor(selected ? 0xffffffff : 0xffff6a00);
                canvas.drawCircle(centerX, centerY + radius * 0.65f, pointRadius, mPointPaint);
            }
        }
    }

    /**
     * A tap is a press and release on the same cell; a day of the month there becomes selected.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int column = (int) (event.getX() / (getWidth() / (float) COLUMNS));
        int row = (int) (event.getY() / (getHeight() / (float) ROWS));
        column = Math.max(0, Math.min(COLUMNS - 1, column));
        row = Math.max(0, Math.min(ROWS - 1, row));
        int cell = row * COLUMNS + column;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownCell = cell;
                return true;
            case MotionEvent.ACTION_UP:
                if (cell == mDownCell) {
                    LocalDate date = dateAt(cell);
                    if (date != null && !date.equals(mSelectDate)) {
                        select(date);
                    }
                    performClick();
                }
                mDownCell = -1;
                return true;
            default:
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mDownCell = -1;
                }
                return true;
        }
    }
}
