/*
 * Shared error handler that logs only the message of each Throwable it receives, through AppLogger
 * and with no prefix.
 */
package com.cyrilio.calendar.views.fragment;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class ErrorMessageConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorMessageConsumer INSTANCE = new ErrorMessageConsumer();

    @Override
    public final void accept(Throwable t) {
        AppLogger.log(t.getMessage());
    }

}
