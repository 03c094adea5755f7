package com.cyrilio.calendar.views.activity;

import com.dallaza.base.android.kotlin.util.AppLogger;

/**
 * Only logs; no toast, so the screen stays open.
 */
final class MemoryErrorConsumer<T> implements a.a.d.f<Throwable> {
    public static final MemoryErrorConsumer INSTANCE = new MemoryErrorConsumer();

    MemoryErrorConsumer() {
    }

    @Override
    public final void a(Throwable th) {
        // A throwable without a message logs the text "null".
        AppLogger.log("create memory ERROR!! " + th.getMessage());
    }
}
