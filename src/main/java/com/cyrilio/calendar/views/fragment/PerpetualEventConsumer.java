/*
 * Reacts to a WeatherCitySwitch event by saving the event's city as the city id in WeatherPrefs,
 * then reloading the fragment's weather. The save always comes before the reload.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.cyrilio.calendar.event.WeatherCitySwitch;
import com.cyrilio.calendar.util.WeatherPrefs;

import kotlin.jvm.internal.Intrinsics;

final class PerpetualEventConsumer<T> implements io.reactivex.functions.Consumer<WeatherCitySwitch> {
    final PerpetualCalendarFragment fragment;

    PerpetualEventConsumer(PerpetualCalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(WeatherCitySwitch event) {
        WeatherPrefs prefs = WeatherPrefs.INSTANCE;
        FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity, so a NullPointerException is thrown and neither the
        // save nor the reload happens.
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        prefs.setCityId((Context) activity, event.getCity());
        PerpetualCalendarFragment.loadWeatherStatic(this.fragment);
    }
}
