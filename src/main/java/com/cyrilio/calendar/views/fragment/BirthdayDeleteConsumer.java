package com.cyrilio.calendar.views.fragment;

import android.content.Context;

import com.cyrilio.calendar.util.CalendarProvider;

final class BirthdayDeleteConsumer<T> implements io.reactivex.functions.Consumer<Long> {

    final BirthdayDeleteClickListener parent;

    private final Context appContext;


    BirthdayDeleteConsumer(BirthdayDeleteClickListener birthdayDeleteClickListener) {
        super();
        this.parent = birthdayDeleteClickListener;
        Context activity = birthdayDeleteClickListener.adapter.fragment.getActivity();
        this.appContext = activity != null ? activity.getApplicationContext() : null;
    }

    /**
     * Gets the context through the adapter's fragment when the id arrives. If the fragment is
     * detached by then, the application context captured at construction is used instead.
     */
    @Override
    public final void accept(Long eid) {

        CalendarProvider calendarProvider;
        Context context;

        calendarProvider = CalendarProvider.instance;
        context = parent.adapter.fragment.getActivity();
        if (context == null) {
            context = appContext;
        }
        if (context == null) {
            return;
        }
        calendarProvider.deleteEvent(context, eid.longValue());
    }
}
