package com.cyrilio.calendar.views.fragment;

final class StackTraceConsumer<T> implements a.a.d.f<Throwable> {

    /**
     * Shared instance. Errors from the stream are only printed.
     */
    public static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

    StackTraceConsumer() {
    }

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
