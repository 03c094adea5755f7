/*
 * Error handler of the city search stream. It prints the stack trace and hides the city_loading
 * spinner, reaching the activity through the editor action listener that created it.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.ImageView;

import com.cyrilio.calendar.R;

import io.reactivex.functions.Consumer;

final class CitySearchErrorConsumer implements Consumer<Throwable> {
    final CitySearchEditorActionListener holder;

    CitySearchErrorConsumer(CitySearchEditorActionListener holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Throwable t) {
        t.printStackTrace();
        ImageView cityLoading = (ImageView) holder.activity._$_findCachedViewById(R.id.city_loading);
        cityLoading.setVisibility(View.GONE);
    }
}
