/*
 * Failure handler for the weather request. It prints the stack trace and hides the weather_loading
 * spinner, and it leaves the forecast views untouched.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.ImageView;

import com.cyrilio.calendar.R;

import io.reactivex.functions.Consumer;

final class WeatherErrorConsumer implements Consumer<Throwable> {
    final WeatherActivity activity;

    WeatherErrorConsumer(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable t) {
        t.printStackTrace();
        ImageView weatherLoading = (ImageView) activity._$_findCachedViewById(R.id.weather_loading);
        weatherLoading.setVisibility(View.GONE);
    }
}
