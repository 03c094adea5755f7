/*
 * Zero-argument Kotlin function object that builds the birthday picker for its
 * FortuneSettingsActivity. Each invoke calls buildBirthdayPicker again, so any reuse of one picker
 * depends on whoever holds this factory.
 */
package com.cyrilio.calendar.views.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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

    public final com.bigkoo.pickerview.view.TimePickerView getPicker() {
        return FortuneSettingsActivity.buildBirthdayPicker(this.activity);
    }
}
