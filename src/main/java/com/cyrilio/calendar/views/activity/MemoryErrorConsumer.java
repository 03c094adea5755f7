/*
 * Error handler for the memorial-day save chain; it only logs the throwable's message through
 * AppLogger under a fixed prefix.
 */
package com.cyrilio.calendar.views.activity;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class MemoryErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final MemoryErrorConsumer INSTANCE = new MemoryErrorConsumer();

    MemoryErrorConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        AppLogger.log("create memory ERROR!! " + th.getMessage());
    }
}
