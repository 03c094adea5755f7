/*
 * Has no fields or methods; the public constructor that takes a marker just delegates to the
 * private one.
 */
package com.cyrilio.calendar.views.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyActivityLauncher {
    private EmptyActivityLauncher() {
    }

    public EmptyActivityLauncher(DefaultConstructorMarker marker) {
        this();
    }
}
