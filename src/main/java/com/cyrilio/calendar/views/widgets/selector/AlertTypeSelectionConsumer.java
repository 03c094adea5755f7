package com.cyrilio.calendar.views.widgets.selector;

import com.cyrilio.calendar.event.CalendarEvent2;

/**
 * Copies each event's day, hour and minute into the fragment's advance setting.
 */
final class AlertTypeSelectionConsumer<T> implements a.a.d.f<CalendarEvent2> {
    final AlertTypeSelectFragment fragment;

    AlertTypeSelectionConsumer(AlertTypeSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(CalendarEvent2 it) {
        AlertTypeSelectFragment.callSetAdvance(this.fragment, it.getDay(), it.getHour(), it.getMinute());
    }
}
