/*
 * Runs on the main thread with the event id from FinishedToggleSource and updates that calendar
 * event's reminder settings through CalendarProvider.
 */
package com.cyrilio.calendar.adapters;

import android.content.Context;

import com.cyrilio.calendar.util.CalendarProvider;

import java.util.ArrayList;

final class FinishedUpdateConsumer implements io.reactivex.functions.Consumer<Long> {
    final FinishedClickListener owner;

    FinishedUpdateConsumer(FinishedClickListener owner) {
        this.owner = owner;

    }

    @Override
    public final void accept(Long eid) {
        // Reads the in-memory item, whose flag the database write did not alter. A finished item
        // with an alarm gives true; every other case gives false.
        boolean needUpdate;
        if (!this.owner.event.getHasFinished()) {
            needUpdate = false;
        } else {
            needUpdate = this.owner.event.getHasAlarm();
        }

        // If needUpdate is true, the reminder list sent is a single 0 and the alarm flag is true;
        // otherwise the list is empty and the flag is false.
        CalendarProvider provider = CalendarProvider.instance;
        Context context = UpcomingAdapter.contextOf(this.owner.adapter);

        // Empty texts and a zero time leave those fields unchanged
        provider.updateEvent(context, eid.longValue(), "", "", 0L, "", needUpdate ? kotlin.collections.CollectionsKt.arrayListOf(new Long[]{(long)0}) : new ArrayList(), needUpdate, "");
    }
}
