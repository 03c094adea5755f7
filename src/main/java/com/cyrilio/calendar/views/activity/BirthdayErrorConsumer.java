/*
 * Error handler for the birthday save chain: it only writes the throwable's message to AppLogger
 * under a birthday-specific prefix.
 */
package com.cyrilio.calendar.views.activity;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class BirthdayErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final BirthdayErrorConsumer INSTANCE = new BirthdayErrorConsumer();

    BirthdayErrorConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        AppLogger.log("create birthday ERROR!! " + th.getMessage());
    }
}
