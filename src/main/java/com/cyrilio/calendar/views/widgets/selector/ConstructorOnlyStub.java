/*
 * Holds no state or behavior. Its only public constructor takes a Kotlin marker argument and
 * delegates to the private one.
 */
package com.cyrilio.calendar.views.widgets.selector;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConstructorOnlyStub {
    private ConstructorOnlyStub() {
    }

    public ConstructorOnlyStub(DefaultConstructorMarker marker) {
        this();
    }
}
