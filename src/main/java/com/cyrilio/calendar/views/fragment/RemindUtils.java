/*
 * Declares a class whose only members are a private constructor and a marker constructor that
 * delegates to it.
 */
package com.cyrilio.calendar.views.fragment;

public final class RemindUtils {
    private RemindUtils() {
    }

    public RemindUtils(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
