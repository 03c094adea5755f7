package com.cyrilio.calendar.views.fragment;

/**
 * A single stateless instance prints errors without informing the user.
 */
final class StackTraceLogConsumer<T> implements a.a.d.f<Throwable> {
    public static final StackTraceLogConsumer INSTANCE = new StackTraceLogConsumer();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }
}
