/*
 * A date listener that mirrors a chosen date onto the month pager while the calendar is collapsed.
 * Both callbacks update the fragment's date through updateDateStatic and then select the same date
 * in the month pager.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.widgets.calendar.CalendarDateListener;
import com.cyrilio.calendar.views.widgets.calendar.month.MonthCalendarView;

public final class MonthCalendarSelectListener implements CalendarDateListener {

    final PerpetualCalendarFragment fragment;


    MonthCalendarSelectListener(PerpetualCalendarFragment perpetualCalendarFragment) {
        super();
        this.fragment = perpetualCalendarFragment;
    }


    @Override
    public void onDateSelected(int i, int i2, int i3) {
        MonthCalendarView monthCalendarView;
        // Only COLLAPSED passes, and WeekCalendarSelectListener guards on EXPANDED, so in any one
        // state at most one of the two listeners reacts. The fragment is updated before the pager
        // selects the date.
        if (PerpetualCalendarFragment.getCalendarState(fragment) == CalendarExpandState.COLLAPSED) {
            PerpetualCalendarFragment.updateDateStatic(fragment, i, i2, i3);
            monthCalendarView = (MonthCalendarView) fragment.findCachedView(R.id.month_pagers);
            monthCalendarView.selectDate(i, i2, i3, true);
        }
    }


    @Override
    public void onDateChanged(int i, int i2, int i3) {
        MonthCalendarView monthCalendarView;
        if (PerpetualCalendarFragment.getCalendarState(fragment) == CalendarExpandState.COLLAPSED) {
            PerpetualCalendarFragment.updateDateStatic(fragment, i, i2, i3);
            monthCalendarView = (MonthCalendarView) fragment.findCachedView(R.id.month_pagers);
            monthCalendarView.selectDate(i, i2, i3, true);
        }
    }
}
