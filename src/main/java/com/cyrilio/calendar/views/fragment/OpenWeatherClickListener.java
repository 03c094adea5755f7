/*
 * A click handler that asks the perpetual calendar fragment to open WeatherActivity through its
 * navigateTo helper. It carries no data and reads no state.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.cyrilio.calendar.views.activity.WeatherActivity;

final class OpenWeatherClickListener implements View.OnClickListener {

    final PerpetualCalendarFragment fragment;


    OpenWeatherClickListener(PerpetualCalendarFragment perpetualCalendarFragment) {
        super();
        this.fragment = perpetualCalendarFragment;
    }


    @Override
    public final void onClick(View view) {
        fragment.navigateTo(WeatherActivity.class);
    }
}
