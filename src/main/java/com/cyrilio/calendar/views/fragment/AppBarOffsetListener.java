/*
 * Keeps the perpetual calendar's month and week display in step with the app bar's scroll offset.
 * Each offset change compares the offset with a threshold derived from the selected row, shows or
 * hides the week pager, records the expand state on the fragment, and shows the R.id.mess view
 * while the bar is scrolled.
 */
package com.cyrilio.calendar.views.fragment;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.ViewExtensionsKt;
import com.cyrilio.calendar.views.widgets.calendar.month.MonthCalendarView;
import com.cyrilio.calendar.views.widgets.calendar.month.MonthView;
import com.cyrilio.calendar.views.widgets.calendar.week.WeekCalendarView;

final class AppBarOffsetListener implements android.support.design.widget.AppBarLayout.OnOffsetChangedListener {

    final PerpetualCalendarFragment fragment;


    AppBarOffsetListener(PerpetualCalendarFragment perpetualCalendarFragment) {
        super();
        this.fragment = perpetualCalendarFragment;
    }


    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {

        MonthCalendarView monthCalendarView;
        MonthView monthView;
        int expandIndex;

        // The cast needs a cached MonthCalendarView under this id, and the threshold is taken from
        // the page shown now. A row count of zero would throw ArithmeticException.
        monthCalendarView = (MonthCalendarView) fragment.findCachedView(R.id.month_pagers);
        monthView = monthCalendarView.getCurrentPage();
        // offset at which the selected row reaches the top
        expandIndex = -PerpetualCalendarFragment.getSelectedPosition(fragment) * monthView.getWeekOfDay() / monthView.getRowCount();

        PerpetualCalendarFragment fragment2;
        CalendarExpandState calendarExpandState;
        WeekCalendarView weekCalendarView;

        // AppBarLayout reports 0 when fully expanded and negative offsets as it scrolls up. With
        // position 3, getWeekOfDay 420 and getRowCount 6, the threshold is -(3*420)/6 = -210:
        // offset -100 stays EXPANDED, and -210 or lower shows the week pager as COLLAPSED. At
        // position 0 the threshold is 0, so any scroll collapses.
        if (i == 0 || i > expandIndex) {
            weekCalendarView = (WeekCalendarView) fragment.findCachedView(R.id.week_pagers);
            weekCalendarView.setVisibility(View.GONE);
            calendarExpandState = CalendarExpandState.EXPANDED;
            fragment2 = fragment;
        } else {
            weekCalendarView = (WeekCalendarView) fragment.findCachedView(R.id.week_pagers);
            weekCalendarView.setVisibility(View.VISIBLE);
            calendarExpandState = CalendarExpandState.COLLAPSED;
            fragment2 = fragment;
        }

        PerpetualCalendarFragment.setCalendarState(fragment2, calendarExpandState);
        View findCachedView = fragment.findCachedView(R.id.mess);
        ViewExtensionsKt.setVisible(findCachedView, i < 0);
    }
}
