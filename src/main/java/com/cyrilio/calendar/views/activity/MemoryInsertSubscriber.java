/*
 * Saves a memorial day when it is subscribed. It inserts a calendar event titled with the entry's
 * content at the given start time, then a local row that points to that event id. A positive row
 * id is emitted as success. Otherwise an error is emitted and the event is deleted again.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.entity.MemoryCallback;
import com.cyrilio.calendar.database.CalendarMemory;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.util.CalendarProvider;

final class MemoryInsertSubscriber<T> implements io.reactivex.SingleOnSubscribe<Long> {
    final MemoryCallback callback;
    final SaveScheduleClickListener outer;
    /**
     * Start time in epoch milliseconds, already moved one year ahead by the caller if the chosen
     * date had passed. Both the event and the row use this value instead of the callback's own
     * remind time.
     */
    final long remindTime;

    MemoryInsertSubscriber(SaveScheduleClickListener saveScheduleClickListener, MemoryCallback memoryCallback, long j) {
        this.outer = saveScheduleClickListener;
        this.callback = memoryCallback;
        this.remindTime = j;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Long> emitter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(emitter, "e");
        long eventId = CalendarProvider.instance.insertEvent(this.outer.activity, this.callback.getContent(), "", this.remindTime, "", kotlin.collections.CollectionsKt.arrayListOf(new Long[]{Long.valueOf(0L)}), this.callback.getNeedRemind(), this.callback.getNeedRecurrence() ? "FREQ=YEARLY;INTERVAL=1" : "");
        long insert = DatabaseProvider.INSTANCE.getMemoryDao().insert(new CalendarMemory(0, eventId, this.callback.getContent(), this.remindTime, this.callback.getNeedRemind(), this.callback.getNeedRecurrence(), 1, null));
        if (insert > ((long) 0)) {
            emitter.onSuccess(Long.valueOf(insert));
            return;
        }
        emitter.onError(new IllegalArgumentException("Insert into database failed"));
        CalendarProvider.instance.deleteEvent(this.outer.activity, eventId);
    }
}
