package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.entity.HeCity;

import io.reactivex.functions.Consumer;

/**
 * Adds each city the search emits to the city list.
 */
final class CitySearchResultConsumer implements Consumer<HeCity> {
    final CitySearchEditorActionListener holder;

    CitySearchResultConsumer(CitySearchEditorActionListener holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(HeCity city) {
        holder.activity.getCityAdapter().addItem(city);
    }
}
