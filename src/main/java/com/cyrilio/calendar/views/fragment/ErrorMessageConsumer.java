package com.cyrilio.calendar.views.fragment;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class ErrorMessageConsumer implements a.a.d.f<Throwable> {
    public static final ErrorMessageConsumer INSTANCE = new ErrorMessageConsumer();

    @Override
    public final void a(Throwable t) {
        // Logs only the throwable's message. The stack trace is not recorded.
        AppLogger.log(t.getMessage());
    }

}
