/*
 * Starts WeatherCitySwitchActivity with the given code stored as the string extra
 * "com.calendar.code". The marker constructor ignores its argument and only runs the private
 * no-arg one.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WeatherCitySwitchNavigator {
    private WeatherCitySwitchNavigator() {}

    public WeatherCitySwitchNavigator(DefaultConstructorMarker marker) {
        this();
    }

    public final void start(Context context, String code) {
        Intent intent = new Intent(context, WeatherCitySwitchActivity.class);
        intent.putExtra("com.calendar.code", code);
        context.startActivity(intent);
    }
}
