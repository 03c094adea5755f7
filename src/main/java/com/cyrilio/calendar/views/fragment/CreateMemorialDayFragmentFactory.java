/*
 * Builds a CreateMemorialDayFragment with year, month and day placed in its arguments Bundle under
 * the com.calendar.schedule_* keys.
 */
package com.cyrilio.calendar.views.fragment;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Only the public constructor that takes a DefaultConstructorMarker is reachable from outside. It
 * ignores the marker and delegates to the private no-argument constructor.
 */
public final class CreateMemorialDayFragmentFactory {
    private CreateMemorialDayFragmentFactory() {}

    public CreateMemorialDayFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final CreateMemorialDayFragment createFragment(int year, int month, int day) {
        CreateMemorialDayFragment fragment = new CreateMemorialDayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("com.calendar.schedule_year", year);
        bundle.putInt("com.calendar.schedule_month", month);
        bundle.putInt("com.calendar.schedule_day", day);
        fragment.setArguments(bundle);
        return fragment;
    }
}
