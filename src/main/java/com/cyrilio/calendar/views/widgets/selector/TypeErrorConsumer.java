package com.cyrilio.calendar.views.widgets.selector;

/**
 * Only prints the stack trace; the error is not rethrown.
 */
final class TypeErrorConsumer<T> implements a.a.d.f<Throwable> {
    public static final TypeErrorConsumer INSTANCE = new TypeErrorConsumer();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }

    TypeErrorConsumer() {
    }
}
