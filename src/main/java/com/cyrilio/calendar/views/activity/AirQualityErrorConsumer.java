/*
 * Handles a failed air-quality request for a WeatherActivity. It prints the stack trace and then
 * hides the air_quality text view, so no empty reading stays on screen.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;

import io.reactivex.functions.Consumer;

final class AirQualityErrorConsumer implements Consumer<Throwable> {
    final WeatherActivity activity;

    AirQualityErrorConsumer(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable t) {
        t.printStackTrace();
        TextView airQuality = (TextView) activity._$_findCachedViewById(R.id.air_quality);
        airQuality.setVisibility(View.GONE);
    }
}
