/*
 * Completion callback of the city search stream. Once all filtered cities have been emitted, it
 * hides the city_loading spinner that the editor action listener made visible.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.ImageView;

import com.cyrilio.calendar.R;

import io.reactivex.functions.Action;

final class CitySearchCompleteAction implements Action {
    final CitySearchEditorActionListener holder;

    CitySearchCompleteAction(CitySearchEditorActionListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ImageView cityLoading = (ImageView) holder.activity._$_findCachedViewById(R.id.city_loading);
        cityLoading.setVisibility(View.GONE);
    }
}
