/*
 * Keeps the selected day of each LunarWeekView in step with page changes and programmatic
 * selection, and reports the result to WeekCalendarView's CalendarDateListener. It reaches the
 * adapter, today's week position and today's day through WeekCalendarView's static accessors. A
 * missing week view is created through the adapter before it is used.
 */
package com.cyrilio.calendar.views.widgets.calendar.week;

import com.cyrilio.calendar.views.widgets.calendar.CalendarDateListener;
import com.cyrilio.calendar.views.widgets.calendar.OnCalendarViewPagerChangeListener;

import org.joda.time.DateTime;

public final class WeekCalendarView$mOnPagerChangeListener$1 implements OnCalendarViewPagerChangeListener {
    final WeekCalendarView calendarView;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        DateTime weekStart = this.calendarView.getWeekStartDate(position);

        // A page can be selected before the pager has instantiated it, so the view is created on
        // demand to have something to select.
        LunarWeekView cachedView = WeekCalendarView.access$getWeekAdapter$p(this.calendarView).getViews().get(position);
        if (cachedView == null) {
            cachedView = WeekCalendarView.access$getWeekAdapter$p(this.calendarView).createWeekView(position);
        }

        LunarWeekView view = cachedView;

        // Year, month and day all come from the date selected within the week.
        DateTime selDate = weekStart;
        // On today's week, the walk starts at Sunday and advances at most six days until the day
        // of month equals today; for a week starting on the 8th with today the 11th, it stops
        // after three steps. Any other week keeps its Sunday.
        if(WeekCalendarView.access$getCurrentWeekPosition$p(this.calendarView) == position){
            int today = WeekCalendarView.access$getCurrentDay$p(this.calendarView);
            for (int i = 0; i < 6 && selDate.getDayOfMonth() != today; i++) {
                selDate = selDate.plusDays(1);
            }
        }
        int selYear = selDate.getYear();
        // Joda months run 1 to 12, while the week views take 0 to 11.
        int selMonth = selDate.getMonthOfYear() - 1;
        int selDay = selDate.getDayOfMonth();

        view.selectDate(selYear, selMonth, selDay);
        CalendarDateListener calendarListener = WeekCalendarView.access$getCalendarListener$p(this.calendarView);
        if (calendarListener != null) {
            calendarListener.onDateChanged(view.getSelectedYear(), view.getSelectedMonth(), view.getSelectedDay());
        }

    }

    public void onDateSelected(int position, int year, int month, int day) {
        // WeekCalendarView.selectDate creates the view for this position before calling here, so
        // the cache lookup finds it.
        LunarWeekView weekView = WeekCalendarView.access$getWeekAdapter$p(this.calendarView).getViews().get(position);

        weekView.selectDate(year, month, day);
        CalendarDateListener listener = WeekCalendarView.access$getCalendarListener$p(this.calendarView);
        if (listener != null) {
            listener.onDateSelected(year, month, day);
        }

    }

    @Override
    public void onPageScrollStateChanged(int p0) {
    }

    WeekCalendarView$mOnPagerChangeListener$1(WeekCalendarView view) {
        this.calendarView = view;
    }
}
