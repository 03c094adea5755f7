package com.cyrilio.calendar.views.fragment;

import com.dallaza.base.android.kotlin.util.AppLogger;

final class BirthdayDeleteErrorConsumer<T> implements a.a.d.f<Throwable> {

    public static final BirthdayDeleteErrorConsumer INSTANCE = new BirthdayDeleteErrorConsumer<>();


    /**
     * One shared instance; the fixed prefix marks birthday delete failures in the log.
     */
    @Override
    public final void a(Throwable th) {
        AppLogger.log("delete birthday ERROR!! " + th.getMessage());
    }
}
