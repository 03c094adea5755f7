/*
 * A shared, stateless error handler for the birthday delete Single. It logs a fixed prefix plus
 * the throwable's message, which prints as null when absent.
 */
package com.cyrilio.calendar.views.fragment;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class BirthdayDeleteErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {

    public static final BirthdayDeleteErrorConsumer INSTANCE = new BirthdayDeleteErrorConsumer<>();


    @Override
    public final void accept(Throwable th) {
        AppLogger.log("delete birthday ERROR!! " + th.getMessage());
    }
}
