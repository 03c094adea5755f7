package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.database.DatabaseProvider;

final class MemoryDeleteEmitter<T> implements io.reactivex.SingleOnSubscribe<Long> {

    final MemoryDeleteClickListener parent;


    MemoryDeleteEmitter(MemoryDeleteClickListener memoryDeleteClickListener) {
        super();
        this.parent = memoryDeleteClickListener;
    }


    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Long> acVar) {
        // The row is deleted before the check, whether or not an event is linked. With nothing
        // emitted, the consumer never runs.
        DatabaseProvider.INSTANCE.getMemoryDao().deleteById(parent.memorial.getId());
        // only a memorial day linked to a calendar event passes its event id on
        if (parent.memorial.getEventId() > 0L) {
            acVar.onSuccess(parent.memorial.getEventId());
        }
    }
}
