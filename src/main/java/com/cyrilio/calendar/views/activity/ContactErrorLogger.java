/*
 * Error consumer for reactive streams that writes the throwable's message to AppLogger after the
 * prefix "get contact ERROR!! ", sharing one stateless INSTANCE among subscribers.
 */
package com.cyrilio.calendar.views.activity;

import com.dallaza.base.android.kotlin.util.AppLogger;

import io.reactivex.functions.Consumer;

final class ContactErrorLogger<T> implements Consumer<Throwable> {
    public static final ContactErrorLogger INSTANCE = new ContactErrorLogger();

    @Override
    public final void accept(Throwable it) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("get contact ERROR!! ");
        // A throwable without a message appends the text "null", since StringBuilder writes null
        // strings that way.
        stringBuilder.append(it.getMessage());
        AppLogger.log(stringBuilder.toString());
    }
}
