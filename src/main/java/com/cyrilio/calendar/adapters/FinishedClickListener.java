/*
 * On a click, flips the item's finished flag in the database on the io scheduler. On the main
 * thread it then passes the emitted calendar event id to FinishedUpdateConsumer, or passes a
 * failure to FinishedErrorLogger.
 */
package com.cyrilio.calendar.adapters;

import io.reactivex.Single;

import android.view.View;

import com.cyrilio.calendar.database.CalendarUpcoming;

final class FinishedClickListener implements View.OnClickListener {

    final UpcomingAdapter adapter;
    /**
     * The item given at bind time; FinishedToggleSource and FinishedUpdateConsumer both read its
     * in-memory flags through this field.
     */
    final CalendarUpcoming event;

    FinishedClickListener(UpcomingAdapter adapter, CalendarUpcoming event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public final void onClick(View it) {
        Single.create(new FinishedToggleSource(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FinishedUpdateConsumer(this), FinishedErrorLogger.INSTANCE);
    }
}
