/*
 * Writes the activity's edited upcoming to the database on subscription. If the update touches at
 * least one row, the same object is emitted; otherwise the Single fails with an
 * IllegalArgumentException.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.database.CalendarUpcoming;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class UpdateUpcomingSaveEmitter implements SingleOnSubscribe<CalendarUpcoming> {
    final UpdateUpcomingSaveListener holder;

    UpdateUpcomingSaveEmitter(UpdateUpcomingSaveListener holder) {
        this.holder = holder;
    }

    @Override
    public final void subscribe(SingleEmitter<CalendarUpcoming> e) {
        if (DatabaseProvider.INSTANCE.getUpcomingDao().update(UpdateUpcomingActivity.getUpcoming(holder.activity)) > 0) {
            e.onSuccess(UpdateUpcomingActivity.getUpcoming(holder.activity));
        } else {
            // A zero-row result reaches UpdateUpcomingSaveErrorAction, which logs it because it is
            // not an EmptyResultSetException.
            e.onError(new IllegalArgumentException("update upcoming failed"));
        }
    }
}
