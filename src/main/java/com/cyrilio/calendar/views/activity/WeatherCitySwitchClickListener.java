/*
 * Opens the city switch screen on click and passes the activity's current condition code to
 * WeatherCitySwitchNavigator.start.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class WeatherCitySwitchClickListener implements View.OnClickListener {
    final WeatherActivity activity;

    WeatherCitySwitchClickListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // null fills the marker parameter, which the constructor does not use.
        new WeatherCitySwitchNavigator(null).start(activity, WeatherActivity.getConditionCode(activity));
    }
}
