/*
 * One shared, stateless error handler that logs the message of a failed important-flag update to
 * AppLogger and lets the error end there.
 */
package com.cyrilio.calendar.adapters;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class ImportantErrorLogger implements io.reactivex.functions.Consumer<Throwable> {

    public static final ImportantErrorLogger INSTANCE = new ImportantErrorLogger();

    ImportantErrorLogger() {
    }

    @Override
    public final void accept(Throwable throwable) {
        AppLogger.log("update important ERROR!! " + throwable.getMessage());
    }
}
