package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.database.DatabaseProvider;

/**
 * Emits the number of rows that deleteById removed for this reminder's id.
 */
final class ReminderDeleteSource<T> implements a.a.ae<Integer> {
    final ReminderDeleteAction action;

    ReminderDeleteSource(ReminderDeleteAction action) {
        this.action = action;
    }

    @Override
    public final void a(a.a.ac<Integer> e) {
        b.f.b.j.c(e, "e");
        e.a(DatabaseProvider.INSTANCE.getReminderDao().deleteById(this.action.reminder.getId()));
    }
}
