package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.entity.UpcomingCallback;
import com.cyrilio.calendar.database.CalendarUpcoming;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.util.CalendarProvider;

/**
 * Stores an upcoming item as a calendar event plus a database row and emits the row id.
 */
final class UpcomingInsertSubscriber<T> implements a.a.ae<Long> {
    final UpcomingCallback callback;
    final SaveScheduleClickListener outer;

    UpcomingInsertSubscriber(SaveScheduleClickListener saveScheduleClickListener, UpcomingCallback upcomingCallback) {
        this.outer = saveScheduleClickListener;
        this.callback = upcomingCallback;
    }

    @Override
    public final void a(a.a.ac<Long> emitter) {
        b.f.b.j.c(emitter, "e");
        // Upcoming items pass no recurrence rule, unlike birthdays and memorial days.
        long eventId = CalendarProvider.instance.insertEvent(this.outer.activity, this.callback.getTitle(), "", this.callback.getRemindTime(), "", b.a.o.d(new Long[]{Long.valueOf(0L)}), this.callback.getNeedRemind(), "");
        long insert = DatabaseProvider.INSTANCE.getUpcomingDao().insert(new CalendarUpcoming(0, eventId, this.callback.getTitle(), this.callback.isImportant(), this.callback.getNeedRemind(), this.callback.getRemindTime(), false, 0, 193, null));
        // A failed row insert emits the error and deletes the event, so no orphan entry remains.
        if (insert > ((long) 0)) {
            emitter.a(Long.valueOf(insert));
            return;
        }
        emitter.a(new IllegalArgumentException("Insert into database failed"));
        CalendarProvider.instance.deleteEvent(this.outer.activity, eventId);
    }
}
