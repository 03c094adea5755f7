/*
 * Click handler that deletes one reminder. ReminderDeleteSource removes its database row on the io
 * scheduler, ReminderDeleteConsumer then runs on the main thread with the deleted row count, and
 * DeleteErrorConsumer logs any failure.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.cyrilio.calendar.database.CalendarReminder;

final class ReminderDeleteAction implements View.OnClickListener {
    final SubRemindFragment holder;
    final CalendarReminder reminder;

    ReminderDeleteAction(SubRemindFragment holder, CalendarReminder reminder) {
        this.holder = holder;
        this.reminder = reminder;
    }

    @Override
    public final void onClick(View it) {
        // subscribeOn moves the database work off the main thread, and observeOn brings the result
        // back so the consumer can show a toast.
        io.reactivex.Single.create((io.reactivex.SingleOnSubscribe) new ReminderDeleteSource(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer) new ReminderDeleteConsumer(this), (io.reactivex.functions.Consumer) DeleteErrorConsumer.INSTANCE);
    }
}
