/*
 * Logs each Throwable's message with a "TimeIntervalError: " prefix, which sets these entries
 * apart from ErrorMessageConsumer's unprefixed ones.
 */
package com.cyrilio.calendar.views.fragment;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class TimeIntervalErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final TimeIntervalErrorConsumer INSTANCE = new TimeIntervalErrorConsumer();

    @Override
    public final void accept(Throwable t) {
        AppLogger.log("TimeIntervalError: " + t.getMessage());
    }
}
