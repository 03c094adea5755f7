/*
 * Writes the negation of the item's in-memory important flag for its row id and emits the integer
 * the DAO returns.
 */
package com.cyrilio.calendar.adapters;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.cyrilio.calendar.database.DatabaseProvider;

final class ImportantToggleSource implements SingleOnSubscribe<Integer> {

    final ImportantClickListener owner;

    ImportantToggleSource(ImportantClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void subscribe(SingleEmitter<Integer> e) {
        // Only the database changes here; neither the bound item nor the important icon is
        // touched.
        e.onSuccess(Integer.valueOf(DatabaseProvider.INSTANCE.getUpcomingDao().updateImportant(!this.owner.event.isImportant(), this.owner.event.getId())));
    }
}
