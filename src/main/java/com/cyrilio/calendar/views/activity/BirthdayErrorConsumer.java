package com.cyrilio.calendar.views.activity;

import com.dallaza.base.android.kotlin.util.AppLogger;

/**
 * Only logs; no toast, so the screen stays open.
 */
final class BirthdayErrorConsumer<T> implements a.a.d.f<Throwable> {
    public static final BirthdayErrorConsumer INSTANCE = new BirthdayErrorConsumer();

    BirthdayErrorConsumer() {
    }

    @Override
    public final void a(Throwable th) {
        AppLogger.log("create birthday ERROR!! " + th.getMessage());
    }
}
