/*
 * An RxJava error consumer, shared through INSTANCE, that prints the stack trace of each throwable
 * it receives and does nothing else.
 */
package com.cyrilio.calendar.views.fragment;

final class StackTraceConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {

    public static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

    StackTraceConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
