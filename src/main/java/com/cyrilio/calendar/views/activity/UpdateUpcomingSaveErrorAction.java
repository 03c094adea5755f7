/*
 * Failure handler for saving an upcoming. An EmptyResultSetException shows a toast saying the item
 * no longer exists, and any other error is logged with its message. The activity closes in both
 * cases.
 */
package com.cyrilio.calendar.views.activity;

import android.arch.persistence.room.EmptyResultSetException;

import com.dallaza.base.android.kotlin.util.AppLogger;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import io.reactivex.functions.Consumer;

final class UpdateUpcomingSaveErrorAction implements Consumer<Throwable> {
    final UpdateUpcomingSaveListener holder;

    UpdateUpcomingSaveErrorAction(UpdateUpcomingSaveListener holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Throwable t) {
        if (t instanceof EmptyResultSetException) {
            ToastUtils.show$default(holder.activity, "您要更新的待办不存在，可能已在系统日历删除", 0, 4, null);
        } else {
            AppLogger.e("update upcoming ERROR!! " + t.getMessage());
        }
        holder.activity.finish();
    }
}
