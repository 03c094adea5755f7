/*
 * Builds a CreateBirthdayFragment whose arguments Bundle holds the given year, month and day under
 * the com.calendar.schedule_year, _month and _day keys. CreateMemorialDayFragmentFactory uses the
 * same keys.
 */
package com.cyrilio.calendar.views.fragment;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CreateBirthdayFragmentFactory {
    private CreateBirthdayFragmentFactory() {}

    public CreateBirthdayFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * The values are stored exactly as passed, with no range check.
     */
    public final CreateBirthdayFragment createFragment(int year, int month, int day) {
        CreateBirthdayFragment fragment = new CreateBirthdayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(
            "com.calendar.schedule_year",
            year
        );
        bundle.putInt(
            "com.calendar.schedule_month",
            month
        );
        bundle.putInt(
            "com.calendar.schedule_day",
            day
        );
        fragment.setArguments(bundle);
        return fragment;
    }
}
