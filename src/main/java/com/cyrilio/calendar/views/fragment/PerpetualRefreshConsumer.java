/*
 * Handles UpdateCalendarEvent. When getUpdate() is true, it calls invalidateAround on the month
 * pager and refreshWeekViews on the week pager. It then reads the saved selected date from
 * CalendarPreferences and reapplies it to the fragment. Events whose getUpdate() is false are
 * ignored.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.event.UpdateCalendarEvent;
import com.cyrilio.calendar.util.CalendarPreferences;
import com.cyrilio.calendar.views.widgets.calendar.month.MonthCalendarView;
import com.cyrilio.calendar.views.widgets.calendar.week.WeekCalendarView;

import kotlin.jvm.internal.Intrinsics;

final class PerpetualRefreshConsumer<T> implements io.reactivex.functions.Consumer<UpdateCalendarEvent> {
    final PerpetualCalendarFragment fragment;

    PerpetualRefreshConsumer(PerpetualCalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(UpdateCalendarEvent event) {
        if (event.getUpdate()) {
            // The pager views are refreshed first, and the stored selection is applied to them
            // afterwards.
            MonthCalendarView monthView = (MonthCalendarView) this.fragment.findCachedView(R.id.month_pagers);
            monthView.invalidateAround();
            WeekCalendarView weekView = (WeekCalendarView) this.fragment.findCachedView(R.id.week_pagers);
            weekView.refreshWeekViews();
            CalendarPreferences preferences = CalendarPreferences.INSTANCE;
            FragmentActivity activity = this.fragment.getActivity();
            // A detached fragment has no activity, so a NullPointerException is thrown after the
            // views were refreshed but before the date is reapplied.
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            // The first three entries are passed in order, so the array needs at least three
            // elements or ArrayIndexOutOfBoundsException is thrown.
            int[] dateArr = preferences.getSelectedDate((Context) activity);
            PerpetualCalendarFragment.updateDateStatic(this.fragment, dateArr[0], dateArr[1], dateArr[2]);
        }

    }
}
