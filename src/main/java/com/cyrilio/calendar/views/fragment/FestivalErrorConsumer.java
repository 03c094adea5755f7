package com.cyrilio.calendar.views.fragment;

final class FestivalErrorConsumer<T> implements a.a.d.f<Throwable> {
    /**
     * Shared instance; errors are only printed, nothing is rethrown or shown.
     */
    public static final FestivalErrorConsumer INSTANCE = new FestivalErrorConsumer();

    @Override
    public final void a(Throwable error) {
        error.printStackTrace();
    }
}
