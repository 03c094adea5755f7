/*
 * Runs the database part of the delete: it removes the row by item id, then emits the event id
 * only when it is above -1.
 */
package com.cyrilio.calendar.adapters;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.database.DatabaseProvider;

final class UpcomingIdEmitter implements SingleOnSubscribe<Long> {

    final UpcomingDeleteClickListener parent;

    UpcomingIdEmitter(UpcomingDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void subscribe(SingleEmitter<Long> e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        DatabaseProvider.INSTANCE.getUpcomingDao().deleteById(this.parent.item.getId());
        // For an event id of -1 or less no value is emitted, so CancelReminderConsumer is not
        // called and no calendar event is removed.
        if (this.parent.item.getEventId() > -1L) {
            e.onSuccess(Long.valueOf(this.parent.item.getEventId()));
        }
    }

}
