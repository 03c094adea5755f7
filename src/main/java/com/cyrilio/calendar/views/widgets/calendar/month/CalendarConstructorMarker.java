/*
 * Stateless marker class whose public constructor takes a DefaultConstructorMarker and only calls
 * the private one.
 */
package com.cyrilio.calendar.views.widgets.calendar.month;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalendarConstructorMarker {
    private CalendarConstructorMarker() {
    }

    public CalendarConstructorMarker(DefaultConstructorMarker marker) {
        this();
    }
}
