/*
 * Supplies the forecast list adapter. invoke delegates to create, which asks
 * WeatherActivity.createForecastAdapter for a BaseRecyclerAdapter of daily forecast beans.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.entity.HeWeatherEntity;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WeatherAdapterProvider extends Lambda implements Function0 {
    final WeatherActivity activity;

    WeatherAdapterProvider(WeatherActivity activity) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final BaseRecyclerAdapter<HeWeatherEntity.HeWeather6Bean.DailyForecastBean> create() {
        return WeatherActivity.createForecastAdapter(activity);
    }
}
