/*
 * Groups three callback interfaces for the calendar widget: one reports scroll distance and
 * counts, and the other two each pass a CalendarAdapter.CalendarDay.
 */
package com.ixroro.business.widget.calendar.listener;

import com.ixroro.business.widget.calendar.CalendarAdapter;

public class ICalenderView {

    public interface OnCalendarScrollListener {
        void onScroll(int distance, int lastCount);

        void onFinish(int currentCount);
    }

    public interface OnMonthChangeListener {
        void onDate(CalendarAdapter.CalendarDay dd);
    }

    public interface OnDateCallback {
        void onDate(CalendarAdapter.CalendarDay mSelectedDay);
    }
}
