package com.cyrilio.calendar.views.activity;

import b.f.a.Function0;
import b.f.b.Lambda;

/**
 * Lazy initializer. Each invoke builds a fresh birthday picker through
 * FortuneSettingsActivity.buildBirthdayPicker.
 */
final class FortunePickerFactory extends Lambda implements Function0 {
    final FortuneSettingsActivity activity;

    FortunePickerFactory(FortuneSettingsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return getPicker();
    }

    public final com.a.a.f.h getPicker() {
        return FortuneSettingsActivity.buildBirthdayPicker(this.activity);
    }
}
