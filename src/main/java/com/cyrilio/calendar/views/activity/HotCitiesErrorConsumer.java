/*
 * Failure handler for loading hot cities. It prints the stack trace and hides the city_loading
 * spinner, and it leaves the adapter's data as it was.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.ImageView;

import com.cyrilio.calendar.R;

import io.reactivex.functions.Consumer;

final class HotCitiesErrorConsumer implements Consumer<Throwable> {
    final WeatherCitySwitchActivity activity;

    HotCitiesErrorConsumer(WeatherCitySwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable t) {
        t.printStackTrace();
        ImageView cityLoading = (ImageView) activity._$_findCachedViewById(R.id.city_loading);
        cityLoading.setVisibility(View.GONE);
    }
}
