/*
 * Click listener that closes the city switch screen by finishing its WeatherCitySwitchActivity;
 * the clicked view is not used.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class CitySwitchCloseListener implements View.OnClickListener {
    final WeatherCitySwitchActivity activity;

    CitySwitchCloseListener(WeatherCitySwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
