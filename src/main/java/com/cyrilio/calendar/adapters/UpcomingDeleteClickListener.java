/*
 * Deletes an upcoming item on click: UpcomingIdEmitter removes the database row on an io thread,
 * CancelReminderConsumer then deletes the linked calendar event on the main thread, and
 * DeleteErrorConsumer logs failures.
 */
package com.cyrilio.calendar.adapters;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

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
        // Nothing runs until subscribe, so each click starts one separate delete.
        Single.create((SingleOnSubscribe) (new UpcomingIdEmitter(this))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer) (new CancelReminderConsumer(this)), (Consumer) DeleteErrorConsumer.INSTANCE);
    }

}
