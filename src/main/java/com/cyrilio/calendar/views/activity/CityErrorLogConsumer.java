/*
 * Stateless error consumer that only prints the stack trace, so a single shared INSTANCE is
 * enough.
 */
package com.cyrilio.calendar.views.activity;

import io.reactivex.functions.Consumer;

final class CityErrorLogConsumer implements Consumer<Throwable> {
    public static final CityErrorLogConsumer INSTANCE = new CityErrorLogConsumer();

    @Override
    public final void accept(Throwable t) {
        t.printStackTrace();
    }
}
