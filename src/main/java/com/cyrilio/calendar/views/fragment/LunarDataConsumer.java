/*
 * Event consumer that reloads the fragment's lunar data for the date carried by each
 * CalendarEvent, passing its year, month and day unchanged to loadDate.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.event.CalendarEvent;

final class LunarDataConsumer<T> implements io.reactivex.functions.Consumer<CalendarEvent> {
    final ChineseLunarFragment fragment;

    LunarDataConsumer(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(CalendarEvent event) {
        ChineseLunarFragment.loadDate(fragment, event.getYear(), event.getMonth(), event.getDay());
    }
}
