/*
 * Empty companion holder with no state; the marker constructor only delegates privately.
 */
package com.cyrilio.calendar.database;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalendarReminderCompanion {
    private CalendarReminderCompanion() {
    }

    public CalendarReminderCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
