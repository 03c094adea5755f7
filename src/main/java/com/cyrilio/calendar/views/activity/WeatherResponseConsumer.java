/*
 * Turns a weather response into the forecast screen. The body is decrypted, saved to WeatherPrefs
 * with the current time as the update stamp, parsed into HeWeatherEntity and passed to
 * WeatherActivity.applyWeather.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.entity.HeWeatherEntity;
import com.cyrilio.calendar.util.WeatherPrefs;
import com.cyrilio.cryption.CryptionJNI;

import java.io.IOException;

import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

final class WeatherResponseConsumer implements Consumer<ResponseBody> {
    final WeatherActivity activity;

    WeatherResponseConsumer(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(ResponseBody t) throws IOException {
        String forecast = CryptionJNI.decrypt(t.string());
        // Both the text and the timestamp are stored before parsing, so a body that fails to parse
        // is still saved as the latest.
        WeatherPrefs.INSTANCE.setWeatherInfo(activity, forecast);
        WeatherPrefs.INSTANCE.setWeatherUpdate(activity, System.currentTimeMillis());
        try {
            HeWeatherEntity heWeatherEntity = new Gson().fromJson(forecast, HeWeatherEntity.class);
            WeatherActivity.applyWeather(activity, heWeatherEntity);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // This line comes after the try, so the spinner hides after success and after malformed
        // JSON alike.
        ImageView weatherLoading = (ImageView) activity._$_findCachedViewById(R.id.weather_loading);
        weatherLoading.setVisibility(View.GONE);
    }
}
