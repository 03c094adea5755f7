package com.cyrilio.calendar.views.fragment;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class MemoryDeleteErrorConsumer<T> implements a.a.d.f<Throwable> {

    public static final MemoryDeleteErrorConsumer INSTANCE = new MemoryDeleteErrorConsumer<>();


    /**
     * One shared instance; the fixed prefix marks memory delete failures in the log.
     */
    @Override
    public final void a(Throwable th) {
        AppLogger.log("delete memory failed ERROR!! " + th.getMessage());
    }
}
