/*
 * Reads the date stored as selected in the calendar preferences and posts it as a CalendarEvent
 * through the shared ContactPicker instance's post method.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.view.View;

import com.cyrilio.calendar.event.CalendarEvent;
import com.cyrilio.calendar.util.CalendarPreferences;
import com.dallaza.base.android.kotlin.ContactPicker;

final class AddInstanceClickListener implements View.OnClickListener {

    final PerpetualCalendarFragment fragment;


    AddInstanceClickListener(PerpetualCalendarFragment perpetualCalendarFragment) {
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
        // getActivity is null once the fragment is detached, and the click then ends in a
        // NullPointerException without posting anything.
        if (context == null) {
            throw new NullPointerException();
        }
        selectedDate = calendarPreferences.getSelectedDate(context);
        // The first three entries of the array are passed in order. An array shorter than three
        // entries would throw ArrayIndexOutOfBoundsException here.
        ContactPicker.Companion.getInstance().post(new CalendarEvent(selectedDate[0], selectedDate[1], selectedDate[2]));
    }
}
