/*
 * Turns an air-quality response into on-screen data. The body text is decrypted, saved to
 * WeatherPrefs, parsed by Gson into HeAirQualityEntity and passed to
 * WeatherActivity.applyAirQuality, and then the air_quality view is shown.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.HeAirQualityEntity;
import com.cyrilio.calendar.util.WeatherPrefs;
import com.cyrilio.cryption.CryptionJNI;
import com.dallaza.base.android.kotlin.util.AppLogger;

import java.io.IOException;

import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

final class AirQualityResponseConsumer implements Consumer<ResponseBody> {
    final WeatherActivity activity;

    AirQualityResponseConsumer(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(ResponseBody t) throws IOException {
        // Reading the body can throw IOException, which leaves accept directly instead of reaching
        // the catch below.
        String airString = CryptionJNI.decrypt(t.string());
        // The decrypted text is stored before parsing, so a body that later fails to parse is
        // still saved.
        WeatherPrefs.INSTANCE.setAirQuality(activity, airString);
        try {
            HeAirQualityEntity heAirQualityEntity = new Gson().fromJson(airString, HeAirQualityEntity.class);
            AppLogger.e(heAirQualityEntity.toString());
            WeatherActivity.applyAirQuality(activity, heAirQualityEntity);
            TextView airQuality = (TextView) activity._$_findCachedViewById(R.id.air_quality);
            airQuality.setVisibility(View.VISIBLE);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            TextView airQuality = (TextView) activity._$_findCachedViewById(R.id.air_quality);
            airQuality.setVisibility(View.GONE);
        }
    }
}
