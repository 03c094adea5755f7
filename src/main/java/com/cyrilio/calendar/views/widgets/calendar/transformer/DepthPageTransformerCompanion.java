/*
 * Stateless holder class kept in DepthPageTransformer's static Companion field, with no members
 * beyond its constructors.
 */
package com.cyrilio.calendar.views.widgets.calendar.transformer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DepthPageTransformerCompanion {
    private DepthPageTransformerCompanion() {
    }

    public DepthPageTransformerCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
