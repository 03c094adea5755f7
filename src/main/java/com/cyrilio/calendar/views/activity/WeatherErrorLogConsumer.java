/*
 * Stateless error consumer that only prints the stack trace; unlike WeatherErrorConsumer, it
 * leaves the loading spinner as it is.
 */
package com.cyrilio.calendar.views.activity;

import io.reactivex.functions.Consumer;

final class WeatherErrorLogConsumer implements Consumer<Throwable> {
    public static final WeatherErrorLogConsumer INSTANCE = new WeatherErrorLogConsumer();

    @Override
    public final void accept(Throwable t) {
        t.printStackTrace();
    }
}
