/*
 * Single source for the reminder delete. On subscribe it deletes the reminder's row by id through
 * the reminder DAO and emits the returned count. Exceptions thrown here reach the error consumer
 * through Single.create.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.database.DatabaseProvider;

final class ReminderDeleteSource<T> implements io.reactivex.SingleOnSubscribe<Integer> {
    final ReminderDeleteAction action;

    ReminderDeleteSource(ReminderDeleteAction action) {
        this.action = action;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Integer> e) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
        e.onSuccess(DatabaseProvider.INSTANCE.getReminderDao().deleteById(this.action.reminder.getId()));
    }
}
