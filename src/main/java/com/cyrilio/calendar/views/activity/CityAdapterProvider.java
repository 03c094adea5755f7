/*
 * Supplies the city list adapter. invoke delegates to create, which asks
 * WeatherCitySwitchActivity.createCityAdapter to build a BaseRecyclerAdapter of HeCity for the
 * held activity.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.entity.HeCity;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CityAdapterProvider extends Lambda implements Function0 {
    final WeatherCitySwitchActivity activity;

    CityAdapterProvider(WeatherCitySwitchActivity activity) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final BaseRecyclerAdapter<HeCity> create() {
        return WeatherCitySwitchActivity.createCityAdapter(activity);
    }
}
