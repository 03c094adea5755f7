/*
 * Deletes memory rows whose event id no longer appears in the parent's calendar id list and logs
 * the check for each row. It then emits Unit, so the merged stream gets one item for this table.
 */
package com.cyrilio.calendar.service;

import com.cyrilio.calendar.database.CalendarMemory;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.dallaza.base.android.kotlin.util.AppLogger;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class MemoryCleanupConsumer<T, R> implements Function {
    final MergeQueryFunction parent;

    MemoryCleanupConsumer(MergeQueryFunction parent) {
        this.parent = parent;
    }

    @Override
    public Object apply(Object value) {
        this.deleteStaleMemories((List<CalendarMemory>) value);
        return Unit.INSTANCE;
    }

    public final void deleteStaleMemories(List<CalendarMemory> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        for (CalendarMemory it : t) {
            // An empty id list makes contains false for every row, so in that case every memory
            // row is deleted.
            boolean contains = parent.calendarIds.contains(it.getEventId());
            if (!contains) {
                // Each call runs its own transaction in MemoryDaoImpl, and the returned deleted
                // count is ignored.
                DatabaseProvider.INSTANCE
                        .getMemoryDao().deleteById(it.getId());
            }

            AppLogger.log("Memory id = " + it.getEventId() + ' ' + (contains ? "in" : "not in") + " System Calendar");
        }

    }
}
