/*
 * Gives instance access to CalendarApplication's static context, tracker configuration and consent
 * flag. Each getter simply forwards to the matching static getter. CalendarApplication creates the
 * single shared instance as its Companion field.
 */
package com.cyrilio.calendar;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.cyrilio.calendar.util.UmTrackerConfig;

public final class CalendarCompanion {
    private CalendarCompanion() {}

    public final Context getAppContext() {
        Context context = CalendarApplication.getAppContext();
        return context;
    }

    public final UmTrackerConfig getUmTracker() {
        UmTrackerConfig tracker = CalendarApplication.getUmTracker();
        return tracker;
    }

    public final boolean isAgreed()
    {
        return CalendarApplication.isAgreed();
    }

    /**
     * CalendarApplication calls this with null; the marker only distinguishes it from the private
     * constructor.
     */
    public CalendarCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
