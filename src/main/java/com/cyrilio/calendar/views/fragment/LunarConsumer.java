/*
 * Receives a Lunar computed for one date and passes it to ChineseLunarFragment.showDate, together
 * with the fragment, year, month and day this consumer was built with.
 */
package com.cyrilio.calendar.views.fragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.lunar.model.Lunar;

final class LunarConsumer implements Consumer<Lunar> {
    final ChineseLunarFragment fragment;
    final int year;
    final int month;
    final int day;

    LunarConsumer(ChineseLunarFragment fragment, int year, int month, int day) {
        this.fragment = fragment;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void accept(Lunar lunar) {
        ChineseLunarFragment fragment = this.fragment;
        int year = this.year;
        int month = this.month;
        int day = this.day;
        // A null Lunar throws here, so showDate never receives one.
        Intrinsics.checkExpressionValueIsNotNull(lunar, "lunar");
        ChineseLunarFragment.showDate(fragment, year, month, day, lunar);
    }
}
