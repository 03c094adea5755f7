/*
 * One shared, stateless error handler that writes the message of a failed finished-state update to
 * AppLogger and does not rethrow it.
 */
package com.cyrilio.calendar.adapters;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class FinishedErrorLogger implements io.reactivex.functions.Consumer<Throwable> {

    public static final FinishedErrorLogger INSTANCE = new FinishedErrorLogger();

    FinishedErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        AppLogger.log("update finished state ERROR!! " + it.getMessage());
    }
}
