/*
 * Jumps the perpetual calendar to today on click, acting on whichever pager matches the fragment's
 * current expand state.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.widgets.calendar.month.MonthCalendarView;
import com.cyrilio.calendar.views.widgets.calendar.week.WeekCalendarView;

final class CalendarExpandClickListener implements View.OnClickListener {

    final PerpetualCalendarFragment fragment;


    CalendarExpandClickListener(PerpetualCalendarFragment perpetualCalendarFragment) {
        super();
        this.fragment = perpetualCalendarFragment;
    }


    @Override
    public final void onClick(View view) {

        // EXPANDED sends the month pager to today, and COLLAPSED selects today in the week pager.
        // Any other state, including null, does nothing. Both views get the same true flag.
        if (PerpetualCalendarFragment.getCalendarState(fragment) == CalendarExpandState.EXPANDED) {
            ((MonthCalendarView) fragment.findCachedView(R.id.month_pagers)).goToToday(true);
        } else if (PerpetualCalendarFragment.getCalendarState(fragment) == CalendarExpandState.COLLAPSED) {
            ((WeekCalendarView) fragment.findCachedView(R.id.week_pagers)).selectToday(true);
        }
    }
}
