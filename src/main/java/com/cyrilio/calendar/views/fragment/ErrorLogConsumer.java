package com.cyrilio.calendar.views.fragment;

import com.dallaza.base.android.kotlin.util.AppLogger;

/**
 * One shared stateless instance. Only the message is logged, and the stack trace is dropped.
 */
final class ErrorLogConsumer<T> implements a.a.d.f<Throwable> {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();


    @Override
    public final void a(Throwable th) {
        AppLogger.log(th.getMessage());
    }
}
