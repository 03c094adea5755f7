/*
 * Logs the message of an error from the upcoming-item delete chain through AppLogger, using one
 * shared instance.
 */
package com.cyrilio.calendar.adapters;

import io.reactivex.functions.Consumer;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class DeleteErrorConsumer<T> implements Consumer<Throwable> {

    public static final DeleteErrorConsumer INSTANCE = new DeleteErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        AppLogger.log("del upcoming ERROR!! " + it.getMessage());
    }
}
