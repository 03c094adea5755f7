/*
 * Shared RxJava error consumer that prints the stack trace of each Throwable it receives and does
 * nothing else.
 */
package com.cyrilio.calendar.views.widgets.selector;

final class FrequencyErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final FrequencyErrorConsumer INSTANCE = new FrequencyErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }

    FrequencyErrorConsumer() {
    }
}
