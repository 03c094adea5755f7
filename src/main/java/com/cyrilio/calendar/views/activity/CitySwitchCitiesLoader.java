/*
 * Source for the full city list. On subscription it reads weather/chinese_cities.json from the
 * assets, parses it into an ArrayList of HeCity and emits it as the Single's value.
 */
package com.cyrilio.calendar.views.activity;

import com.google.gson.Gson;
import com.cyrilio.calendar.entity.HeCity;
import com.dallaza.base.android.kotlin.util.AssetUtils;

import java.util.ArrayList;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class CitySwitchCitiesLoader implements SingleOnSubscribe<ArrayList<HeCity>> {
    final WeatherCitySwitchActivity activity;

    CitySwitchCitiesLoader(WeatherCitySwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(SingleEmitter<ArrayList<HeCity>> e) {
        String citiesJson = AssetUtils.readAsset(activity, "weather/chinese_cities.json");
        // The type token keeps the element type, which a plain ArrayList.class would lose to
        // erasure.
        ArrayList<HeCity> cities = new Gson().fromJson(citiesJson, new ChineseCitiesTypeToken().getType());
        e.onSuccess(cities);
    }
}
