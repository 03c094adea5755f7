/*
 * Shared error consumer for the upcoming insert pipeline. It logs a fixed prefix followed by the
 * throwable's message, which prints as null when the message is absent.
 */
package com.cyrilio.calendar.views.fragment;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class UpcomingErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final UpcomingErrorConsumer INSTANCE = new UpcomingErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        AppLogger.log(new StringBuilder().append("create upcoming ERROR!! ").append(it.getMessage()).toString());
    }
}
