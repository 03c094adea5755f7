/*
 * Singleton that stores cached weather text, air quality, city id and the last update time through
 * PreferencesUtils, with one fixed key per value. Each getter and setter pair must use the same
 * key string, or a value written by one will not be read back by the other. Nothing here links the
 * values, so saving weather info leaves the update time unchanged until setWeatherUpdate is
 * called.
 */
package com.cyrilio.calendar.util;

import android.content.Context;

import com.dallaza.base.android.kotlin.util.PreferencesUtils;

import org.jetbrains.annotations.NotNull;

/**
 * @描述 天气信息缓存
 */

@SuppressWarnings("all")
public final class WeatherPrefs {
    public static final WeatherPrefs INSTANCE = new WeatherPrefs();

    private WeatherPrefs() {
    }

    @NotNull
    public final String getWeatherInfo(@NotNull Context context) {
        return PreferencesUtils.getString(context, "com.calendar.weather_info", "");
    }

    public final void setWeatherUpdate(@NotNull Context context, long timestamp) {
        PreferencesUtils.putLong(context, "com.calendar.weather_update", timestamp);
    }

    public final void setWeatherInfo(@NotNull Context context, @NotNull String weatherInfo) {
        PreferencesUtils.putString(context, "com.calendar.weather_info", weatherInfo);
    }

    @NotNull
    public final String getCityId(@NotNull Context context) {
        return PreferencesUtils.getString(context, "com.calendar.city_id", "");
    }

    public final void setCityId(@NotNull Context context, @NotNull String cityId) {
        PreferencesUtils.putString(context, "com.calendar.city_id", cityId);
    }

    public final long getWeatherUpdate(@NotNull Context context) {
        // 0L is passed as the fallback value for this key.
        return PreferencesUtils.getLong(context, "com.calendar.weather_update", 0L);
    }

    public final void setAirQuality(@NotNull Context context, @NotNull String airQuality) {
        PreferencesUtils.putString(context, "com.calendar.air_quality", airQuality);
    }

    @NotNull
    public final String getAirQuality(@NotNull Context context) {
        return PreferencesUtils.getString(context, "com.calendar.air_quality", "");
    }
}
