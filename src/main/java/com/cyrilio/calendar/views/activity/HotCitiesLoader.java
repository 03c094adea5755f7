/*
 * Source for the hot-city list. On subscription it reads weather/hot_chinese_cities.json from the
 * assets, parses it with HotCitiesTypeToken into an ArrayList of HeCity, and emits it through
 * onSuccess.
 */
package com.cyrilio.calendar.views.activity;

import com.google.gson.Gson;
import com.cyrilio.calendar.entity.HeCity;
import com.dallaza.base.android.kotlin.util.AssetUtils;

import java.util.ArrayList;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class HotCitiesLoader implements SingleOnSubscribe<ArrayList<HeCity>> {
    final WeatherCitySwitchActivity activity;

    HotCitiesLoader(WeatherCitySwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(SingleEmitter<ArrayList<HeCity>> e) {
        // Single.create delivers any exception thrown while reading or parsing here as an error to
        // the subscriber.
        String citiesJson = AssetUtils.readAsset(activity, "weather/hot_chinese_cities.json");
        ArrayList<HeCity> cities = new Gson().fromJson(citiesJson, new HotCitiesTypeToken().getType());
        e.onSuccess(cities);
    }
}
