/*
 * Starts creating a schedule pre-filled with the date currently selected in the calendar
 * preferences. The date is read through the fragment's activity, and the launch goes through
 * ScheduleLauncher with the child fragment manager.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.cyrilio.calendar.util.CalendarPreferences;
import com.cyrilio.calendar.util.ScheduleLauncher;

final class DatePickerClickListener implements View.OnClickListener {

    final PerpetualCalendarFragment fragment;


    DatePickerClickListener(PerpetualCalendarFragment perpetualCalendarFragment) {
        super();
        this.fragment = perpetualCalendarFragment;
    }


    @Override
    public final void onClick(View view) {

        CalendarPreferences calendarPreferences;
        Context context;
        int[] selectedDate;
        calendarPreferences = CalendarPreferences.INSTANCE;
        context = fragment.getActivity();
        // A detached fragment makes the click throw here, before the launcher is reached.
        if (context == null) {
            throw new NullPointerException();
        }
        selectedDate = calendarPreferences.getSelectedDate(context);

        ScheduleLauncher scheduleLauncher;
        Context context2;
        FragmentManager fm;

        scheduleLauncher = ScheduleLauncher.INSTANCE;
        context2 = fragment.requireContext();
        fm = fragment.getChildFragmentManager();
        // The three selected-date entries fill the date slots in array order, and 0 is the third
        // argument where AddBirthdayClickListener passes 2.
        ScheduleLauncher.openCreateSchedule$default(scheduleLauncher, context2, fm, 0, selectedDate[0],
                selectedDate[1], selectedDate[2], 4, null);
    }
}
