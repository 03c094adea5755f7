/*
 * Shared RxJava error consumer that prints the stack trace of each Throwable it receives, nothing
 * else.
 */
package com.cyrilio.calendar.views.widgets.selector;

final class TypeErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final TypeErrorConsumer INSTANCE = new TypeErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }

    TypeErrorConsumer() {
    }
}
