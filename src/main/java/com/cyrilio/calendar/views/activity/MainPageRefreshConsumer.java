/*
 * On each Long emission, sets MainActivity's back-pressed flag to false, so a set flag lasts only
 * until the next emission.
 */
package com.cyrilio.calendar.views.activity;

import io.reactivex.functions.Consumer;

final class MainPageRefreshConsumer<T> implements Consumer<Long> {
    final MainActivity activity;

    MainPageRefreshConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Long it) {
        MainActivity.access$setBackPressed$p(this.activity, false);
    }
}
