package com.cyrilio.calendar.views.widgets.selector;

/**
 * Only prints the stack trace; the error is not rethrown.
 */
final class FrequencyErrorConsumer<T> implements a.a.d.f<Throwable> {
    public static final FrequencyErrorConsumer INSTANCE = new FrequencyErrorConsumer();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }

    FrequencyErrorConsumer() {
    }
}
