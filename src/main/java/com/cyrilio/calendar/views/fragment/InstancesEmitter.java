/*
 * When subscribed, loads the calendar event instances for one day from CalendarProvider, using the
 * fragment's activity, and emits the list as the Single's value.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;

import com.cyrilio.calendar.entity.CalendarInstance;
import com.cyrilio.calendar.util.CalendarProvider;

import java.util.List;

final class InstancesEmitter<T> implements io.reactivex.SingleOnSubscribe<List<CalendarInstance>> {

    final PerpetualCalendarFragment fragment;
    final int year;
    final int month;
    final int day;

    InstancesEmitter(PerpetualCalendarFragment perpetualCalendarFragment, int i, int i2, int i3) {
        this.fragment = perpetualCalendarFragment;
        this.year = i;
        this.month = i2;
        this.day = i3;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<List<CalendarInstance>> acVar) {

        CalendarProvider calendarProvider;
        Context context;

        calendarProvider = CalendarProvider.instance;
        context = fragment.getActivity();
        // A throw inside subscribe is routed by Single.create to the subscriber as an error.
        if (context == null) {
            throw new NullPointerException();
        }
        // The month is held zero-based and raised by one for the provider, so a stored 0 queries 1
        // and 11 queries 12. Year and day pass unchanged.
        acVar.onSuccess(calendarProvider.getInstances(context, year, month + 1, day));
    }
}
