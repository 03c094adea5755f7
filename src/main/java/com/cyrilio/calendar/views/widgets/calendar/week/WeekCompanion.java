package com.cyrilio.calendar.views.widgets.calendar.week;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion object holder without members of its own.
 */
public final class WeekCompanion {

    private WeekCompanion() {
    }

    /**
     * The marker only distinguishes this overload and is never read.
     */
    public WeekCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
