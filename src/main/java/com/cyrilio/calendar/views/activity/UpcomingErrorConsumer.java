package com.cyrilio.calendar.views.activity;

import com.dallaza.base.android.kotlin.util.AppLogger;

/**
 * Only logs; no toast, so the screen stays open.
 */
final class UpcomingErrorConsumer<T> implements a.a.d.f<Throwable> {
    public static final UpcomingErrorConsumer INSTANCE = new UpcomingErrorConsumer();

    UpcomingErrorConsumer() {
    }

    @Override
    public final void a(Throwable th) {
        AppLogger.log("create upcoming ERROR!! " + th.getMessage());
    }
}
