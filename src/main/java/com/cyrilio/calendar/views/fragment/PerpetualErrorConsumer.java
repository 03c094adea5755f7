package com.cyrilio.calendar.views.fragment;

final class PerpetualErrorConsumer<T> implements a.a.d.f<Throwable> {
    /**
     * Shared instance; errors are only printed, nothing is rethrown or shown.
     */
    public static final PerpetualErrorConsumer INSTANCE = new PerpetualErrorConsumer();

    @Override
    public final void a(Throwable error) {
        error.printStackTrace();
    }
}
