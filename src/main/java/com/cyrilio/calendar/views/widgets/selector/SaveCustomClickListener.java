/*
 * Click listener that posts a CalendarEvent2 built from the custom fragment's selected day, hour
 * and minute.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.view.View;

import com.cyrilio.calendar.event.CalendarEvent2;
import com.dallaza.base.android.kotlin.ContactPicker;

final class SaveCustomClickListener implements View.OnClickListener {
    final AlertTypeCustomSelectFragment fragment;

    SaveCustomClickListener(AlertTypeCustomSelectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The getters are read at click time, so the event reflects the wheels' latest positions. Day
     * 0, hour 0, minute 0 posts (0, 0, 1); day 0, hour 2, minute 0 posts (0, 2, 0) unchanged.
     */
    @Override
    public final void onClick(View it) {
        // An all-zero advance is sent as one minute
        ContactPicker.getBus().post(AlertTypeCustomSelectFragment.getSelectedDay(this.fragment) == 0 && AlertTypeCustomSelectFragment.getSelectedHour(this.fragment) == 0 && AlertTypeCustomSelectFragment.getSelectedMinute(this.fragment) == 0
                ? new CalendarEvent2(AlertTypeCustomSelectFragment.getSelectedDay(this.fragment), AlertTypeCustomSelectFragment.getSelectedHour(this.fragment), AlertTypeCustomSelectFragment.getSelectedMinute(this.fragment) + 1)
                : new CalendarEvent2(AlertTypeCustomSelectFragment.getSelectedDay(this.fragment), AlertTypeCustomSelectFragment.getSelectedHour(this.fragment), AlertTypeCustomSelectFragment.getSelectedMinute(this.fragment)));
    }
}
