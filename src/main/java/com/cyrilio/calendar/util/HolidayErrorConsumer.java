/*
 * Prints the stack trace of a failed holiday fetch; fetchHolidays passes this shared instance as
 * the error handler.
 */
package com.cyrilio.calendar.util;

import io.reactivex.functions.Consumer;

final class HolidayErrorConsumer<T> implements Consumer<Throwable> {

    public static final HolidayErrorConsumer INSTANCE = new HolidayErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
