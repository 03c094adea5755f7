/*
 * Shared error consumer that prints the stack trace of every throwable it receives and nothing
 * more.
 */
package com.cyrilio.calendar.views.fragment;

final class StackTraceLogConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final StackTraceLogConsumer INSTANCE = new StackTraceLogConsumer();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
