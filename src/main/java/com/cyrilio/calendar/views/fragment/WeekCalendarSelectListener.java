/*
 * A date listener that mirrors a chosen date onto the week pager while the calendar is expanded.
 * Both callbacks update the fragment's date through updateDateStatic and then select the same date
 * in the week pager.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.widgets.calendar.CalendarDateListener;
import com.cyrilio.calendar.views.widgets.calendar.week.WeekCalendarView;

public final class WeekCalendarSelectListener implements CalendarDateListener {

    final PerpetualCalendarFragment fragment;


    WeekCalendarSelectListener(PerpetualCalendarFragment perpetualCalendarFragment) {
        super();
        this.fragment = perpetualCalendarFragment;
    }


    @Override
    public void onDateSelected(int i, int i2, int i3) {
        WeekCalendarView weekCalendarView;
        // Only EXPANDED passes, and MonthCalendarSelectListener guards on COLLAPSED, so in any one
        // state at most one of the two listeners reacts. The fragment is updated before the pager
        // selects the date.
        if (PerpetualCalendarFragment.getCalendarState(fragment) == CalendarExpandState.EXPANDED) {
            PerpetualCalendarFragment.updateDateStatic(fragment, i, i2, i3);
            weekCalendarView = (WeekCalendarView) fragment.findCachedView(R.id.week_pagers);
            weekCalendarView.selectDate(i, i2, i3, true);
        }
    }


    @Override
    public void onDateChanged(int i, int i2, int i3) {
        WeekCalendarView weekCalendarView;
        if (PerpetualCalendarFragment.getCalendarState(fragment) == CalendarExpandState.EXPANDED) {
            PerpetualCalendarFragment.updateDateStatic(fragment, i, i2, i3);
            weekCalendarView = (WeekCalendarView) fragment.findCachedView(R.id.week_pagers);
            weekCalendarView.selectDate(i, i2, i3, true);
        }
    }
}
