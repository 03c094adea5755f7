/*
 * Runs on the io scheduler and writes the inverted finished flag plus the current time in
 * milliseconds for the item's row. It then emits the item's linked calendar event id.
 */
package com.cyrilio.calendar.adapters;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.cyrilio.calendar.database.DatabaseProvider;

final class FinishedToggleSource implements SingleOnSubscribe<Long> {
    final FinishedClickListener owner;
    FinishedToggleSource(FinishedClickListener owner) {
        this.owner = owner;

    }

    @Override
    public final void subscribe(SingleEmitter<Long> e) {
        DatabaseProvider.INSTANCE.getUpcomingDao().updateFinished(!this.owner.event.getHasFinished(), System.currentTimeMillis(), this.owner.event.getId());
        // An id of -1 or lower emits nothing, so the Single neither succeeds nor fails, and the
        // calendar update never runs.
        if (this.owner.event.getEventId() > -1L) {
            e.onSuccess(this.owner.event.getEventId());
        }

    }
}
