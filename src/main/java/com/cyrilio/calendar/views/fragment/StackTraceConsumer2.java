/*
 * Shared error consumer that prints each received throwable's stack trace and does nothing else.
 */
package com.cyrilio.calendar.views.fragment;

final class StackTraceConsumer2<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final StackTraceConsumer2 INSTANCE = new StackTraceConsumer2();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
