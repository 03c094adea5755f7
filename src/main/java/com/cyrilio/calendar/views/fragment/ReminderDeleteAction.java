package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.cyrilio.calendar.database.CalendarReminder;

/**
 * Deletes a reminder's database row first. The calendar event is removed afterwards, in
 * ReminderDeleteConsumer.
 */
final class ReminderDeleteAction implements View.OnClickListener {
    final SubRemindFragment holder;
    final CalendarReminder reminder;

    ReminderDeleteAction(SubRemindFragment holder, CalendarReminder reminder) {
        this.holder = holder;
        this.reminder = reminder;
    }

    @Override
    public final void onClick(View it) {
        // The row count from ReminderDeleteSource goes to ReminderDeleteConsumer, and any error
        // goes to the shared DeleteErrorConsumer.
        a.a.ab.a((a.a.ae) new ReminderDeleteSource(this))
                .b(a.a.i.a_2.b())
                .a(a.a.a.b.a_2.a())
                .a((a.a.d.f) new ReminderDeleteConsumer(this), (a.a.d.f) DeleteErrorConsumer.INSTANCE);
    }
}
