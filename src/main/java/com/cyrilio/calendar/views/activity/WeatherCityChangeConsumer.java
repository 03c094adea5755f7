/*
 * Handles a WeatherCitySwitch event. It saves the new city id in WeatherPrefs, then starts fresh
 * air-quality and weather requests for the activity.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.event.WeatherCitySwitch;
import com.cyrilio.calendar.util.WeatherPrefs;

import io.reactivex.functions.Consumer;

final class WeatherCityChangeConsumer implements Consumer<WeatherCitySwitch> {
    final WeatherActivity activity;

    WeatherCityChangeConsumer(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(WeatherCitySwitch t) {
        // The id is saved before either request starts.
        WeatherPrefs.INSTANCE.setCityId(activity, t.getCity());
        WeatherActivity.invokeRequestAirQuality(activity);
        WeatherActivity.invokeRequestWeather(activity);
    }
}
