package com.cyrilio.calendar.util;

import a.a.d.f;

final class HolidayErrorConsumer<T> implements f<Throwable> {

    /**
     * Errors are only printed, so the cached file and update day stay as they were.
     */
    public static final HolidayErrorConsumer INSTANCE = new HolidayErrorConsumer();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }
}
