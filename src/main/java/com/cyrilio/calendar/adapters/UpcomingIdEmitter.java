package com.cyrilio.calendar.adapters;

import a.a.ac;
import a.a.ae;

import b.f.b.j;

import com.cyrilio.calendar.database.DatabaseProvider;

final class UpcomingIdEmitter implements ae<Long> {

    final UpcomingDeleteClickListener parent;

    UpcomingIdEmitter(UpcomingDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void a(ac<Long> e) {
        j.c(e, "e");
        // The row is deleted before anything is emitted, so it is gone even if removing the
        // calendar event later fails.
        DatabaseProvider.INSTANCE.getUpcomingDao().deleteById(this.parent.item.getId());
        // Only an eventId above -1 is passed on. For -1 or less, nothing reaches
        // CancelReminderConsumer.
        if (this.parent.item.getEventId() > -1L) {
            e.a(Long.valueOf(this.parent.item.getEventId()));
        }
    }

}
