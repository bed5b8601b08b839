/*
 * Draws the seven days of the selected date's Monday-to-Sunday week and keeps a single LocalDate,
 * mSelectDate, as its date state. The shown week is not stored: monday() works it out from
 * mSelectDate on every draw and every tap, so moving the selection by a week through select() also
 * moves the row. Taps, the page calls and the one call posted from the constructor all end in
 * notifyChanged, which passes the current selection to the listener if one is set.
 */
package com.yx.tongjun.widgets.carlenderview.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.yx.tongjun.widgets.carlenderview.listener.OnWeekCalendarChangedListener;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

/**
 * One week, Monday to Sunday, as a row of day numbers. It starts on today's week with today
 * selected. A tap selects that day; toNextPager and toLastPager move the selection, and with it
 * the row, a week forward or back. Each change of the selected date goes to the listener.
 */
public class WeekCalendar extends View {

    /**
     * Number of columns; each cell is the view width divided by this.
     */
    private static final int DAYS = 7;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mDefaultHeight;
    private final int mTodayColor = 0xff3d8af7;
    private final int mTextColor = 0xff333333;

    private LocalDate mSelectDate = new LocalDate();
    private OnWeekCalendarChangedListener mListener;
    /** 按下时所在的格子，抬起时仍在同一格才算点击 */
    private int mDownIndex = -1;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Preferred height of 48dp, used by onMeasure when the parent leaves the height open.
        mDefaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        mSelectPaint.setColor(mTodayColor);
        // 显示出来后告知一次初始选中的日期
        post(this::notifyChanged);
    }

    public void setOnWeekCalendarChangedListener(OnWeekCalendarChangedListener listener) {
        mListener = listener;
    }

    /**
     * Next week, the same weekday selected.
     */
    public void toNextPager() {
        select(mSelectDate.plusWeeks(1));
    }

    /**
     * Last week, the same weekday selected.
     */
    public void toLastPager() {
        select(mSelectDate.minusWeeks(1));
    }

    /**
     * Selection changes from taps and page calls go through here: store, redraw, then notify, so
     * the listener gets the same date the next draw shows.
     */
    private void select(LocalDate date) {
        mSelectDate = date;
        invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        if (mListener != null) {
            mListener.onWeekCalendarChanged(mSelectDate);
        }
    }

    /**
     * withDayOfWeek stays in the same Monday-based week, so a Sunday selection gives the Monday
     * six days before it and a Wednesday gives the Monday two days before.
     */
    private LocalDate monday() {
        return mSelectDate.withDayOfWeek(DateTimeConstants.MONDAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec whatever its mode; only the height falls back to
        // mDefaultHeight through resolveSize.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(mDefaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) DAYS;
        float centerY = getHeight() / 2f;
        // 38% of the smaller of cell width and view height keeps the circle inside its cell: with
        // 50px cells in a 48px-high view the radius is 48 * 0.38 ≈ 18.2px.
        float radius = Math.min(cellWidth, getHeight()) * 0.38f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative, so subtracting the mid-point of ascent and descent puts the glyphs'
        // vertical centre on centerY.
        float baseline = centerY - (fm.ascent + fm.descent) / 2f;
        LocalDate today = new LocalDate();
        LocalDate monday = monday();
        for (int i = 0; i < DAYS; i++) {
            LocalDate date = monday.plusDays(i);
            float centerX = cellWidth * i + cellWidth / 2f;
            // Selection is checked before today, so a selected today is drawn white on the filled
            // circle, not in the today colour.
            if (date.equals(mSelectDate)) {
                // 选中：实心圆，白字
                canvas.drawCircle(centerX, centerY, radius, mSelectPaint);
                mTextPaint.setColor(0xffffffff);
            } else if (date.equals(today)) {
                mTextPaint.setColor(mTodayColor);
            } else {
                mTextPaint.setColor(mTextColor);
            }
            canvas.drawText(String.valueOf(date.getDayOfMonth()), centerX, baseline, mTextPaint);
        }
    }

    /**
     * A tap is a press and release on the same day; that day becomes selected.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        // Column from x: on a 700px-wide view the cells are 100px, so x = 360 gives column 3; the
        // clamp puts touches at or past the edges into columns 0 to 6.
        int index = (int) (event.getX() / (getWidth() / (float) DAYS));
        index = Math.max(0, Math.min(DAYS - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down event is what makes the view receive the matching up
                // event.
                mDownIndex = index;
                return true;
            case MotionEvent.ACTION_UP:
                // A press that moves to another column before release selects nothing.
                if (index == mDownIndex) {
                    LocalDate date = monday().plusDays(index);
                    // Tapping the day that is already selected skips select, so there is no redraw
                    // and no listener call, but performClick still runs.
                    if (!date.equals(mSelectDate)) {
                        select(date);
                    }
                    performClick();
                }
                mDownIndex = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDownIndex = -1;
                return true;
            default:
                return true;
        }
    }
}
