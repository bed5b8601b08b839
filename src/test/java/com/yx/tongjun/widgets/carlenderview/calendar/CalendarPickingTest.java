package com.yx.tongjun.widgets.carlenderview.calendar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.yx.tongjun.AppRun;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Date picking in SeatingMsgManagerActivity (MonthCalendar) and ClinicOrderManagerActivity
 * (WeekCalendar): the listener hears today when the calendar shows, then each tapped date, and
 * the page buttons move the shown month or week. "Today" is fixed to Monday 2024-01-15.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarPickingTest {

    private final List<LocalDate> heard = new ArrayList<>();

    @Before
    public void fixToday() {
        DateTimeUtils.setCurrentMillisFixed(new LocalDate(2024, 1, 15).toDateTimeAtStartOfDay().plusHours(12).getMillis());
    }

    @After
    public void releaseToday() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Shows the view in a window, as the screens do, and lays it out. */
    private static void show(View view) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view, new ViewGroup.LayoutParams(700, ViewGroup.LayoutParams.WRAP_CONTENT));
        AppRun.idle();
    }

    /** Taps the middle of the cell in the given column and row of a grid of 7 columns. */
    private static void tap(View view, int column, int row, int rows) {
        float x = view.getWidth() / 7f * (column + 0.5f);
        float y = view.getHeight() / (float) rows * (row + 0.5f);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private LocalDate last() {
        return heard.get(heard.size() - 1);
    }

    @Test
    public void monthCalendar() {
        MonthCalendar calendar = new MonthCalendar(Robolectric.buildActivity(Activity.class).get());
        calendar.setOnMonthCalendarChangedListener(heard::add);
        show(calendar);
        assertEquals(new LocalDate(2024, 1, 15), last());

        // January 2024 starts on a Monday: the 31st is in row 4, column 2 (Wednesday).
        tap(calendar, 2, 4, 6);
        assertEquals(new LocalDate(2024, 1, 31), last());

        // Next month keeps the day where it can: February 2024 ends on the 29th.
        calendar.toNextPager();
        assertEquals(new LocalDate(2024, 2, 29), last());
        // February 1st is a Thursday; the cells before it pick nothing.
        int count = heard.size();
        tap(calendar, 0, 0, 6);
        assertEquals(count, heard.size());
        tap(calendar, 3, 0, 6);
        assertEquals(new LocalDate(2024, 2, 1), last());

        calendar.toLastPager();
        assertEquals(new LocalDate(2024, 1, 1), last());
    }

    @Test
    public void weekCalendar() {
        WeekCalendar calendar = new WeekCalendar(Robolectric.buildActivity(Activity.class).get());
        calendar.setOnWeekCalendarChangedListener(heard::add);
        show(calendar);
        assertEquals(new LocalDate(2024, 1, 15), last());

        tap(calendar, 2, 0, 1);
        assertEquals(new LocalDate(2024, 1, 17), last());

        // The next week runs Monday 22nd to Sunday 28th.
        calendar.toNextPager();
        assertEquals(new LocalDate(2024, 1, 24), last());
        tap(calendar, 6, 0, 1);
        assertEquals(new LocalDate(2024, 1, 28), last());

        calendar.toLastPager();
        calendar.toLastPager();
        assertEquals(new LocalDate(2024, 1, 14), last());
        tap(calendar, 0, 0, 1);
        assertEquals(new LocalDate(2024, 1, 8), last());
    }
}
