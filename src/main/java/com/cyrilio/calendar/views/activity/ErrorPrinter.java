/*
 * Stateless error consumer that prints a throwable's stack trace to standard error, with one
 * shared INSTANCE.
 */
package com.cyrilio.calendar.views.activity;

import io.reactivex.functions.Consumer;

final class ErrorPrinter<T> implements Consumer<Throwable> {
    public static final ErrorPrinter INSTANCE = new ErrorPrinter();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
