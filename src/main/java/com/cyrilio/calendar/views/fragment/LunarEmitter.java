/*
 * When subscribed, computes the lunar date for one day through LunarJNI and emits it as the
 * Single's value.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Lunar;

final class LunarEmitter<T> implements io.reactivex.SingleOnSubscribe<Lunar> {

    final int year;
    final int month;
    final int day;


    LunarEmitter(int i, int i2, int i3) {
        this.year = i;
        this.month = i2;
        this.day = i3;
    }


    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Lunar> acVar) {
        // The month is zero-based here and is sent as month + 1.
        acVar.onSuccess(LunarJNI.getLunar(this.year, this.month + 1, this.day));
    }
}
