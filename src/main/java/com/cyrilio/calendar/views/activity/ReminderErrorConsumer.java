/*
 * Error handler for the reminder save chain; it only logs the throwable's message through
 * AppLogger under a reminder-specific prefix.
 */
package com.cyrilio.calendar.views.activity;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class ReminderErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ReminderErrorConsumer INSTANCE = new ReminderErrorConsumer();

    ReminderErrorConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        AppLogger.log("create reminder ERROR!! " + th.getMessage());
    }
}
