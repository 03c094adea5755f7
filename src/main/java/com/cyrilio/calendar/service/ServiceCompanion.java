/*
 * A stateless holder; its public marker-taking constructor only delegates to the private one.
 */
package com.cyrilio.calendar.service;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ServiceCompanion {
    private ServiceCompanion() {
    }

    public ServiceCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
