/*
 * Shared error handler for delete pipelines. It logs one fixed message when the failure is Room's
 * EmptyResultSetException and a different fixed message for any other error.
 */
package com.cyrilio.calendar.views.fragment;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class DeleteErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final DeleteErrorConsumer INSTANCE = new DeleteErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        AppLogger.log(it instanceof android.arch.persistence.room.EmptyResultSetException ? "未找到相关数据" : "删除失败");
    }
}
