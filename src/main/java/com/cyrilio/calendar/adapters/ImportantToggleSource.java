package com.cyrilio.calendar.adapters;

import a.a.ac;
import a.a.ae;

import com.cyrilio.calendar.database.DatabaseProvider;

final class ImportantToggleSource implements ae<Integer> {

    final ImportantClickListener owner;

    ImportantToggleSource(ImportantClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void a(ac<Integer> e) {
        // Writes the opposite of the item's current importance under its id and emits
        // updateImportant's return value.
        e.a(Integer.valueOf(DatabaseProvider.INSTANCE.getUpcomingDao().updateImportant(!this.owner.event.isImportant(), this.owner.event.getId())));
    }
}
