package com.cyrilio.calendar.service;

import com.cyrilio.calendar.database.DatabaseProvider;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Publisher;

import java.util.ArrayList;

/**
 * For each incoming value, builds one stream per local table. Each stream deletes rows whose event
 * id is missing from calendarIds and yields Unit.
 */
final class MergeQueryFunction<T, R> implements Function {
    /**
     * This is the snapshot taken in scheduleSync, shared by all four cleanup functions.
     */
    final ArrayList calendarIds;

    MergeQueryFunction(ArrayList calendarIds) {
        this.calendarIds = calendarIds;
    }

    public final Flowable<Unit> queryAllTables(Long it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The four tables are handled independently. A row kept in one table says nothing about
        // the others. Each table is checked once: Room emits again on every later change, and a
        // row made after the snapshot would be deleted.
        return Flowable.mergeArray(new Publisher[]{(Publisher) DatabaseProvider.INSTANCE
                .getReminderDao().getAll().take(1L).map((Function) new ReminderCleanupConsumer(this)),
                (Publisher) DatabaseProvider.INSTANCE
                        .getUpcomingDao().getAll().take(1L).map((Function) new UpcomingCleanupConsumer(this)),
                (Publisher) DatabaseProvider.INSTANCE
                        .getBirthdayDao().getAll().take(1L).map((Function) new BirthdayCleanupConsumer(this)),
                (Publisher) DatabaseProvider.INSTANCE
                        .getMemoryDao().getAllMemories().take(1L).map((Function) new MemoryCleanupConsumer(this))});
    }

    @Override
    public Object apply(Object value) {
        return queryAllTables((Long) value);
    }
}
