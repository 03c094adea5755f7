/*
 * Receives a computed Lunar value when the Single succeeds and passes it, together with the date
 * captured at construction, to the fragment's updateDateInfoStatic.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.lunar.model.Lunar;

final class LunarConsumer2<T> implements io.reactivex.functions.Consumer<Lunar> {

    final PerpetualCalendarFragment fragment;

    final int year;
    final int month;
    final int day;

    LunarConsumer2(PerpetualCalendarFragment perpetualCalendarFragment, int i, int i2, int i3) {
        this.fragment = perpetualCalendarFragment;
        this.year = i;
        this.month = i2;
        this.day = i3;
    }


    @Override
    public final void accept(Lunar lunar) {
        PerpetualCalendarFragment perpetualCalendarFragment = this.fragment;
        int i = this.year;
        int i2 = this.month;
        int i3 = this.day;
        // The month is forwarded as captured, with no +1 applied here.
        PerpetualCalendarFragment.updateDateInfoStatic(perpetualCalendarFragment, i, i2, i3, lunar);
    }
}
