/*
 * Shared RxJava error consumer that prints the stack trace of each Throwable it receives and does
 * nothing else.
 */
package com.cyrilio.calendar.views.widgets.selector;

final class ReminderErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ReminderErrorConsumer INSTANCE = new ReminderErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }

    ReminderErrorConsumer() {
    }
}
