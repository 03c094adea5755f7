package com.cyrilio.calendar.adapters;

import a.a.d.f;

import b.f.b.j;

import com.cyrilio.calendar.util.CalendarProvider;

final class CancelReminderConsumer<T> implements f<Long> {

    final UpcomingDeleteClickListener parent;

    CancelReminderConsumer(UpcomingDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void a(Long eid) {
        j.a(eid, "eid");
        // Removes the event with this id through CalendarProvider, using the adapter's context.
        CalendarProvider.instance.deleteEvent(UpcomingAdapter.contextOf(this.parent.adapter), eid.longValue());
    }

}
