package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.entity.BirthdayCallback;
import com.cyrilio.calendar.database.CalendarBirthday;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.util.CalendarProvider;

/**
 * Stores a birthday as a calendar event plus a database row and emits the row id.
 */
final class BirthdayInsertSubscriber<T> implements a.a.ae<Long> {
    final BirthdayCallback callback;
    final SaveScheduleClickListener outer;
    final b.f.b.q startDateRef;

    BirthdayInsertSubscriber(SaveScheduleClickListener saveScheduleClickListener, BirthdayCallback birthdayCallback, b.f.b.q startRef) {
        this.outer = saveScheduleClickListener;
        this.callback = birthdayCallback;
        this.startDateRef = startRef;
    }

    @Override
    public final void a(a.a.ac<Long> emitter) {
        b.f.b.j.c(emitter, "e");
        // The event starts at the date settled in the click handler; the yearly rule applies only
        // when recurrence is asked for.
        long eventId = CalendarProvider.instance.insertEvent(this.outer.activity, this.callback.getName() + "的生日", "", ((org.a.a.b_2) this.startDateRef.a).a(), "", b.a.o.d(new Long[]{Long.valueOf(0L)}), this.callback.getNeedRemind(), this.callback.getNeedRecurrence() ? "FREQ=YEARLY;INTERVAL=1" : "");
        Object companion = CalendarBirthday.COMPANION;
        // The row keeps the birthday and remind time strings as entered, not the computed start.
        long insert = DatabaseProvider.INSTANCE.getBirthdayDao().insert(new CalendarBirthday(0, eventId, this.callback.getName(), this.callback.getBirthday(), this.callback.getConstellation(), this.callback.getBirthAnimal(), this.callback.getRemindTime(), this.callback.getNeedRemind(), this.callback.getNeedRecurrence(), 1, null));
        // A row id of 0 or less emits an error and deletes the event just inserted.
        if (insert > ((long) 0)) {
            emitter.a(Long.valueOf(insert));
            return;
        }
        emitter.a(new IllegalArgumentException("Insert into database failed"));
        CalendarProvider.instance.deleteEvent(this.outer.activity, eventId);
    }
}
