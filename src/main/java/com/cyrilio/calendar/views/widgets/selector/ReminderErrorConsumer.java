package com.cyrilio.calendar.views.widgets.selector;

/**
 * Only prints the stack trace; the error is not rethrown.
 */
final class ReminderErrorConsumer<T> implements a.a.d.f<Throwable> {
    public static final ReminderErrorConsumer INSTANCE = new ReminderErrorConsumer();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }

    ReminderErrorConsumer() {
    }
}
