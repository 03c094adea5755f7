/*
 * Keeps each month page's selected day in step with the pager and reports it to the calendar's
 * CalendarDateListener. It reads the calendar's private state through static access methods.
 * onDateChanged is called from selectDate, and onPageSelected runs when the pager settles on a new
 * page.
 */
package com.cyrilio.calendar.views.widgets.calendar.month;

import com.cyrilio.calendar.views.widgets.calendar.CalendarDateListener;
import com.cyrilio.calendar.views.widgets.calendar.OnCalendarViewPagerChangeListener;

public final class MonthCalendarView$mOnPagerChangeListener$1 implements OnCalendarViewPagerChangeListener {
    final MonthCalendarView calendarView;


    MonthCalendarView$mOnPagerChangeListener$1(MonthCalendarView monthCalendarView) {
        this.calendarView = monthCalendarView;
    }

    public void onDateChanged(int position, int year, int month, int day) {
        ((MonthView) MonthCalendarView.access$getAdapter$p(this.calendarView).getViews().get(position)).setDate(year, month, day);
        CalendarDateListener listener = MonthCalendarView.access$getListener$p(this.calendarView);
        if (listener != null) {
            listener.onDateSelected(year, month, day);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        MonthView view = (MonthView) MonthCalendarView.access$getAdapter$p(this.calendarView).getViews().get(position);
        // The page may not be in the adapter's cache yet, so it is created and cached here.
        if (view == null) {
            view = MonthCalendarView.access$getAdapter$p(this.calendarView).createMonthView(position);
        }
        // Today's month opens on the current day and any other month on its 1st; for example,
        // paging from today's month to the next selects day 1.
        view.setDate(view.getYear(), view.getMonth(), position == MonthCalendarView.access$getTodayPosition$p(this.calendarView) ? MonthCalendarView.access$getCurrentDay$p(this.calendarView) : 1);
        CalendarDateListener listener = MonthCalendarView.access$getListener$p(this.calendarView);
        if (listener != null) {
            listener.onDateChanged(view.getYear(), view.getMonth(), view.getDay());
        }
    }
}
