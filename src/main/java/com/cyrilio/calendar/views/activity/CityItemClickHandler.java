/*
 * Reacts to a tap on a city row. The city at the tapped position is read from the adapter's data,
 * its cid is sent as a WeatherCitySwitch event through ContactPicker, and the switch screen
 * closes.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

import com.cyrilio.calendar.entity.HeCity;
import com.cyrilio.calendar.event.WeatherCitySwitch;
import com.dallaza.base.android.kotlin.ContactPicker;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CityItemClickHandler extends Lambda implements Function2 {
    final WeatherCitySwitchActivity activity;

    CityItemClickHandler(WeatherCitySwitchActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object position, Object view) {
        // The untyped form unboxes the position and casts the view, then returns Unit as a Kotlin
        // function value must.
        invoke(((Number) position).intValue(), (View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(int position, View view) {
        ArrayList<HeCity> list = activity.getCityAdapter().getData();
        HeCity city = list.get(position);
        ContactPicker.getInstance().send(new WeatherCitySwitch(city.getCid()));
        activity.finish();
    }
}
