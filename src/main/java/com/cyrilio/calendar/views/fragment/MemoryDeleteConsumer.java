/*
 * Removes the calendar event linked to a deleted memorial day once its id arrives, calling
 * CalendarProvider.deleteEvent with the fragment's activity.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;

import com.cyrilio.calendar.util.CalendarProvider;

final class MemoryDeleteConsumer<T> implements io.reactivex.functions.Consumer<Long> {

    final MemoryDeleteClickListener parent;


    MemoryDeleteConsumer(MemoryDeleteClickListener memoryDeleteClickListener) {
        super();
        this.parent = memoryDeleteClickListener;
    }


    @Override
    public final void accept(Long eid) {

        CalendarProvider calendarProvider;
        Context context;

        calendarProvider = CalendarProvider.instance;
        context = parent.adapter.fragment.getActivity();
        // If the fragment has been detached by now, the activity is null, the throw ends the call,
        // and the event is not deleted.
        if (context == null) {
            throw new NullPointerException();
        }
        calendarProvider.deleteEvent(context, eid.longValue());
    }
}
