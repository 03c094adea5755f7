/*
 * Success handler for the hot-city list. The list replaces the city adapter's data, and only then
 * is the city_loading spinner hidden, so the spinner stays until the rows are set.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.ImageView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.HeCity;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

final class HotCitiesConsumer implements Consumer<ArrayList<HeCity>> {
    final WeatherCitySwitchActivity activity;

    HotCitiesConsumer(WeatherCitySwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(ArrayList<HeCity> t) {
        activity.getCityAdapter().setData(t);
        ImageView cityLoading = (ImageView) activity._$_findCachedViewById(R.id.city_loading);
        cityLoading.setVisibility(View.GONE);
    }
}
