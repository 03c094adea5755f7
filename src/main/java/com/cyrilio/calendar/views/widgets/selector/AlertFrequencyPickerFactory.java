/*
 * Builds an AlertFrequencyPickerFragment and stores the given frequency type in its argument
 * bundle under a fixed key, so the value travels with the fragment.
 */
package com.cyrilio.calendar.views.widgets.selector;

import android.os.Bundle;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlertFrequencyPickerFactory {
    public final AlertFrequencyPickerFragment createPickerFragment(int frequencyType) {
        AlertFrequencyPickerFragment fragment = new AlertFrequencyPickerFragment();
        Bundle args = new Bundle();
        args.putInt("com.calendar.frequency_type", frequencyType);
        fragment.setArguments(args);
        return fragment;
    }

    private AlertFrequencyPickerFactory() {
    }

    /**
     * Takes only a Kotlin marker argument and delegates to the private constructor, so the
     * instance it creates carries no state.
     */
    public AlertFrequencyPickerFactory(DefaultConstructorMarker marker) {
        this();
    }
}
