/*
 * Holds no state; CalendarBirthday keeps one instance, created through the constructor whose
 * marker argument is ignored.
 */
package com.cyrilio.calendar.database;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalendarBirthdayCompanion {
    private CalendarBirthdayCompanion() {
    }

    public CalendarBirthdayCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
