package com.cyrilio.calendar.views.fragment;

import com.dallaza.base.android.kotlin.util.AppLogger;

/**
 * A shared handler for timer errors. It logs the message and does not rethrow.
 */
final class TimeIntervalErrorConsumer implements a.a.d.f<Throwable> {
    public static final TimeIntervalErrorConsumer INSTANCE = new TimeIntervalErrorConsumer();

    @Override
    public final void a(Throwable t) {
        AppLogger.log("TimeIntervalError: " + t.getMessage());
    }
}
