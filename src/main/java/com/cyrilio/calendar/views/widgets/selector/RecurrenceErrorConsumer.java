package com.cyrilio.calendar.views.widgets.selector;

/**
 * Only prints the stack trace; the error is not rethrown.
 */
final class RecurrenceErrorConsumer<T> implements a.a.d.f<Throwable> {
    public static final RecurrenceErrorConsumer INSTANCE = new RecurrenceErrorConsumer();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }

    RecurrenceErrorConsumer() {
    }
}
