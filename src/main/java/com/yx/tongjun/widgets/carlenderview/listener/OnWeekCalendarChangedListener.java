package com.yx.tongjun.widgets.carlenderview.listener;

import org.joda.time.LocalDate;

/**
 * Told the selected date of a WeekCalendar: once when it first shows, then on every tap on
 * another day and every page turn.
 */
public interface OnWeekCalendarChangedListener {
    void onWeekCalendarChanged(LocalDate date);
}
