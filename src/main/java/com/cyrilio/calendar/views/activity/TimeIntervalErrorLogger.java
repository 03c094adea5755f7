/*
 * Error consumer that logs the throwable's message to AppLogger after the prefix
 * "TimeIntervalError: ", sharing one stateless INSTANCE among subscribers.
 */
package com.cyrilio.calendar.views.activity;

import com.dallaza.base.android.kotlin.util.AppLogger;

import io.reactivex.functions.Consumer;

final class TimeIntervalErrorLogger<T> implements Consumer<Throwable> {
    public static final TimeIntervalErrorLogger INSTANCE = new TimeIntervalErrorLogger();

    @Override
    public final void accept(Throwable it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TimeIntervalError: ");
        // A throwable without a message appends the text "null", since StringBuilder writes null
        // strings that way.
        stringBuilder.append(it.getMessage());
        AppLogger.log(stringBuilder.toString());
    }
}
