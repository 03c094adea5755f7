/*
 * A shared, stateless error handler for the memorial day delete Single. It logs a fixed prefix
 * plus the throwable's message.
 */
package com.cyrilio.calendar.views.fragment;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class MemoryDeleteErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {

    public static final MemoryDeleteErrorConsumer INSTANCE = new MemoryDeleteErrorConsumer<>();


    @Override
    public final void accept(Throwable th) {
        AppLogger.log("delete memory failed ERROR!! " + th.getMessage());
    }
}
