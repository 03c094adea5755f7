package com.cyrilio.calendar.views.fragment;

final class ChineseLunarErrorConsumer<T> implements a.a.d.f<Throwable> {
    /**
     * Shared instance; errors are only printed, nothing is rethrown or shown.
     */
    public static final ChineseLunarErrorConsumer INSTANCE = new ChineseLunarErrorConsumer();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }
}
