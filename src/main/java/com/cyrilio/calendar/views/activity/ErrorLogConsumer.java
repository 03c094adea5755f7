/*
 * Shared error consumer that logs only the throwable's message, not its stack trace.
 */
package com.cyrilio.calendar.views.activity;

import com.dallaza.base.android.kotlin.util.AppLogger;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    /**
     * One stateless instance serves every caller.
     */
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    ErrorLogConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        AppLogger.log(th.getMessage());
    }
}
