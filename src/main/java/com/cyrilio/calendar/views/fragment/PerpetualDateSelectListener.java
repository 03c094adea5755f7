/*
 * A time picker result handler that moves the perpetual calendar's selection to the chosen date.
 * It uses whichever of the month or week pager the fragment's expand state says is showing.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.views.widgets.calendar.month.MonthCalendarView;
import com.cyrilio.calendar.views.widgets.calendar.week.WeekCalendarView;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

final class PerpetualDateSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final PerpetualCalendarFragment fragment;

    PerpetualDateSelectListener(PerpetualCalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        Intrinsics.checkExpressionValueIsNotNull(date, "date");
        // dateArr holds three values, and the pagers take a month one lower than dateArr[1]; for
        // example, {y, 3, 15} becomes selectDate(y, 2, 15, true).
        int[] dateArr = PerpetualCalendarFragment.parseDateStatic(this.fragment, date);
        if (PerpetualCalendarFragment.getCalendarState(this.fragment) == CalendarExpandState.EXPANDED) {
            MonthCalendarView monthView = (MonthCalendarView) this.fragment.findCachedView(R.id.month_pagers);
            monthView.selectDate(dateArr[0], dateArr[1] - 1, dateArr[2], true);
        }

        // This check is a separate if rather than an else, so a null state selects in neither
        // view.
        if (PerpetualCalendarFragment.getCalendarState(this.fragment) == CalendarExpandState.COLLAPSED) {
            WeekCalendarView weekView = (WeekCalendarView) this.fragment.findCachedView(R.id.week_pagers);
            weekView.selectDate(dateArr[0], dateArr[1] - 1, dateArr[2], true);
        }
    }
}
