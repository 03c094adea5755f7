package com.cyrilio.calendar.adapters;

import a.a.ab;

import android.view.View;

import com.cyrilio.calendar.database.CalendarUpcoming;

final class FinishedClickListener implements View.OnClickListener {

    final UpcomingAdapter adapter;
    final CalendarUpcoming event;

    FinishedClickListener(UpcomingAdapter adapter, CalendarUpcoming event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public final void onClick(View it) {
        // Source and consumer both receive this listener, so they read the same item and adapter.
        ab.a(new FinishedToggleSource(this)).b(a.a.i.a_2.b()).a(a.a.a.b.a_2.a()).a(new FinishedUpdateConsumer(this), FinishedErrorLogger.INSTANCE);
    }
}
