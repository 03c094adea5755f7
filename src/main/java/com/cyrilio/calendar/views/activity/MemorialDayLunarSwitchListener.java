/*
 * Reacts to the lunar checkbox in the memorial day picker layout. It flips the picker's
 * lunar-calendar flag and reweights the picker's columns through TimePickerHelper.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.cyrilio.calendar.util.TimePickerHelper;

import kotlin.jvm.internal.Intrinsics;

final class MemorialDayLunarSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final MemorialDayPickerInitializer parent;
    private final View view;

    MemorialDayLunarSwitchListener(MemorialDayPickerInitializer parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The new flag is the negation of the picker's current flag rather than isChecked, so each
        // change event flips it exactly once.
        UpdateMemorialDayActivity.getPicker(parent.activity).setLunarCalendar(!UpdateMemorialDayActivity.getPicker(parent.activity).isLunarCalendar());
        TimePickerHelper helper = TimePickerHelper.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(view, "v");
        // view is the whole custom layout handed to MemorialDayPickerInitializer, and isChecked
        // decides which weights apply.
        helper.applyWeights(view, isChecked);
    }
}
