/*
 * A stateless RxJava error consumer, shared through INSTANCE, that only prints the stack trace of
 * each error.
 */
package com.cyrilio.calendar.views.fragment;

final class PerpetualErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final PerpetualErrorConsumer INSTANCE = new PerpetualErrorConsumer();

    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
    }
}
