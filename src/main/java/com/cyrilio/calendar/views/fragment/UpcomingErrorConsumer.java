package com.cyrilio.calendar.views.fragment;

import com.dallaza.base.android.kotlin.util.AppLogger;

/**
 * A single shared instance logs insert failures with the exception message appended.
 */
final class UpcomingErrorConsumer<T> implements a.a.d.f<Throwable> {
    public static final UpcomingErrorConsumer INSTANCE = new UpcomingErrorConsumer();

    @Override
    public final void a(Throwable it) {
        AppLogger.log(new StringBuilder().append("create upcoming ERROR!! ").append(it.getMessage()).toString());
    }
}
