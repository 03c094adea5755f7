/*
 * Click listener that finishes WeatherActivity; it ignores the clicked view and saves no state.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class WeatherCloseListener implements View.OnClickListener {
    final WeatherActivity activity;

    WeatherCloseListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
