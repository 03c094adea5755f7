package com.cyrilio.calendar.adapters;

import a.a.ab;
import a.a.ae;
import a.a.d.f;

import android.view.View;

import com.cyrilio.calendar.database.CalendarUpcoming;

final class UpcomingDeleteClickListener implements View.OnClickListener {

    final UpcomingAdapter adapter;

    final CalendarUpcoming item;

    UpcomingDeleteClickListener(UpcomingAdapter adapter, CalendarUpcoming item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // Deletes the upcoming row, then removes its linked calendar event if one exists. Errors
        // are only logged, and this listener does not update the adapter's list.
        ab.a((ae) (new UpcomingIdEmitter(this))).b(a.a.i.a_2.b()).a(a.a.a.b.a_2.a()).a((f) (new CancelReminderConsumer(this)), (f) DeleteErrorConsumer.INSTANCE);
    }

}
