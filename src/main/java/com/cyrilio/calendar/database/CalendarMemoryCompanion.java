/*
 * Empty companion holder with no state; its marker constructor just calls the private one.
 */
package com.cyrilio.calendar.database;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalendarMemoryCompanion {
    private CalendarMemoryCompanion() {
    }

    public CalendarMemoryCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
