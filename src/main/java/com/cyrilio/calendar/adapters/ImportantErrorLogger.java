package com.cyrilio.calendar.adapters;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class ImportantErrorLogger implements a.a.d.f<Throwable> {

    public static final ImportantErrorLogger INSTANCE = new ImportantErrorLogger();

    ImportantErrorLogger() {
    }

    @Override
    public final void a(Throwable throwable) {
        // A throwable with no message logs the text "null" rather than failing.
        AppLogger.log("update important ERROR!! " + throwable.getMessage());
    }
}
