/*
 * A stateless RxJava error consumer, shared through INSTANCE, that only prints the stack trace of
 * each error.
 */
package com.cyrilio.calendar.views.fragment;

final class ChineseLunarErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ChineseLunarErrorConsumer INSTANCE = new ChineseLunarErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
