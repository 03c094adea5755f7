/*
 * Error handler for the to-do save chain; it only logs the throwable's message through AppLogger
 * under a to-do-specific prefix.
 */
package com.cyrilio.calendar.views.activity;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class UpcomingErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final UpcomingErrorConsumer INSTANCE = new UpcomingErrorConsumer();

    UpcomingErrorConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        AppLogger.log("create upcoming ERROR!! " + th.getMessage());
    }
}
