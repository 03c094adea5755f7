/*
 * Receives the calendar event id that UpcomingIdEmitter emits after the database row is deleted,
 * and removes that event through CalendarProvider using the adapter's context.
 */
package com.cyrilio.calendar.adapters;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.util.CalendarProvider;

final class CancelReminderConsumer<T> implements Consumer<Long> {

    final UpcomingDeleteClickListener parent;

    CancelReminderConsumer(UpcomingDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void accept(Long eid) {
        Intrinsics.checkExpressionValueIsNotNull(eid, "eid");
        CalendarProvider.instance.deleteEvent(UpcomingAdapter.contextOf(this.parent.adapter), eid.longValue());
    }

}
