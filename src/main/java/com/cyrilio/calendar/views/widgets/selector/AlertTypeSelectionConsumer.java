/*
 * RxJava consumer that copies the day, hour and minute of each CalendarEvent2 into the
 * AlertTypeSelectFragment through callSetAdvance.
 */
package com.cyrilio.calendar.views.widgets.selector;

import com.cyrilio.calendar.event.CalendarEvent2;

final class AlertTypeSelectionConsumer<T> implements io.reactivex.functions.Consumer<CalendarEvent2> {
    final AlertTypeSelectFragment fragment;

    AlertTypeSelectionConsumer(AlertTypeSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(CalendarEvent2 it) {
        // The argument order is day, hour, minute, the same order SaveCustomClickListener uses
        // when it builds the event.
        AlertTypeSelectFragment.callSetAdvance(this.fragment, it.getDay(), it.getHour(), it.getMinute());
    }
}
