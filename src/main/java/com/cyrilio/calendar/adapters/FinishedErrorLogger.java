package com.cyrilio.calendar.adapters;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class FinishedErrorLogger implements a.a.d.f<Throwable> {

    public static final FinishedErrorLogger INSTANCE = new FinishedErrorLogger();

    FinishedErrorLogger() {
    }

    /**
     * Failures of the finished toggle are only logged, and the row stays as drawn.
     */
    @Override
    public final void a(Throwable it) {
        AppLogger.log("update finished state ERROR!! " + it.getMessage());
    }
}
