/*
 * Handles a failed birthday save the same way as MemorialDaySaveErrorHandler but through
 * BirthdaySaveClickListener. It toasts for EmptyResultSetException, logs any other error, and
 * finishes the activity in both cases.
 */
package com.cyrilio.calendar.views.activity;

import android.arch.persistence.room.EmptyResultSetException;

import com.dallaza.base.android.kotlin.util.AppLogger;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * 更新生日失败 handler
 */
final class MemorialDayUpdateErrorHandler<T> implements Consumer<Throwable> {
    /**
     * Despite its name, this field holds the click listener, so the activity is reached one step
     * further as activity.activity.
     */
    private final BirthdaySaveClickListener activity;

    MemorialDayUpdateErrorHandler(BirthdaySaveClickListener activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable t) {
        if (t instanceof EmptyResultSetException)
            ToastUtils.showToast$default(activity.activity, "您要更新的事项不存在，可能已在系统日历删除", 0, 4, null);
        else
            AppLogger.error("update upcoming ERROR!! " + t.getMessage());
        activity.activity.finish();
    }
}
