/*
 * A shared, stateless RxJava error handler that logs only the throwable's message, with no prefix
 * or stack trace.
 */
package com.cyrilio.calendar.views.fragment;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();


    @Override
    public final void accept(Throwable th) {
        AppLogger.log(th.getMessage());
    }
}
