/*
 * Emits to each Single subscriber the Lunar that LunarJNI.getLunar returns for the stored year,
 * month and day.
 */
package com.cyrilio.calendar.views.fragment;

import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.lunar.LunarJNI;
import com.cyrilio.lunar.model.Lunar;

final class LunarSource<T> implements io.reactivex.SingleOnSubscribe<Lunar> {
    final int year;
    final int month;
    final int day;

    LunarSource(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Lunar> e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // The stored month is zero-based and the native call gets it plus one; for example, month
        // 0 is passed as 1.
        e.onSuccess(LunarJNI.getLunar(this.year, this.month + 1, this.day));
    }
}
