/*
 * Runs the database update for the activity's memory and turns the returned count into the
 * Single's result. A count above zero emits that same memory object; a count of zero or less emits
 * an IllegalArgumentException. The work runs on whichever scheduler subscribeOn selects, which is
 * io in the save listener.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.database.CalendarMemory;
import com.cyrilio.calendar.database.DatabaseProvider;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

final class MemorialDaySaveEmitter<T> implements SingleOnSubscribe<CalendarMemory> {
    final MemorialDaySaveClickListener owner;

    MemorialDaySaveEmitter(MemorialDaySaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void subscribe(SingleEmitter<CalendarMemory> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "e");
        if (DatabaseProvider.INSTANCE.getMemoryDao().update(UpdateMemorialDayActivity.getMemory(owner.activity)) > 0)
            emitter.onSuccess(UpdateMemorialDayActivity.getMemory(owner.activity));
        else
            emitter.onError(new IllegalArgumentException("update memory fail"));
    }
}
