/*
 * Handles a failed memorial day save. An EmptyResultSetException shows a toast saying the item no
 * longer exists and may have been deleted from the system calendar. Any other error only logs its
 * message.
 */
package com.cyrilio.calendar.views.activity;

import android.arch.persistence.room.EmptyResultSetException;

import com.dallaza.base.android.kotlin.util.AppLogger;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import io.reactivex.functions.Consumer;

final class MemorialDaySaveErrorHandler<T> implements Consumer<Throwable> {
    final MemorialDaySaveClickListener owner;

    MemorialDaySaveErrorHandler(MemorialDaySaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Throwable t) {
        if (t instanceof EmptyResultSetException)
            ToastUtils.showToast$default(owner.activity, "您要更新的事项不存在，可能已在系统日历删除", 0, 4, null);
        else
            AppLogger.error("update upcoming ERROR!! " + t.getMessage());
        // The activity finishes on both branches, so the user leaves the edit screen after any
        // error.
        owner.activity.finish();
    }
}
