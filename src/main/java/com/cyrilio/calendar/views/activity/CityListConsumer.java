/*
 * Receives the parsed city list on success and passes it unchanged to
 * WeatherCitySwitchActivity.setCities for the held activity.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.entity.HeCity;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

final class CityListConsumer implements Consumer<ArrayList<HeCity>> {
    final WeatherCitySwitchActivity activity;

    CityListConsumer(WeatherCitySwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(ArrayList<HeCity> t) {
        WeatherCitySwitchActivity.setCities(activity, t);
    }
}
