/*
 * Reacts to the lunar checkbox in the reminder's end-time picker layout. It flips that picker's
 * lunar flag and reweights its columns through TimePickerHelper.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.cyrilio.calendar.util.TimePickerHelper;

import kotlin.jvm.internal.Intrinsics;

final class ReminderLunarSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final ReminderPickerInitializer parent;
    private final View view;

    ReminderLunarSwitchListener(ReminderPickerInitializer parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // This negates the picker's current flag instead of using isChecked, so each change event
        // flips it exactly once.
        UpdateReminderActivity.getEndPickerOf(parent.activity).setLunarCalendar(!UpdateReminderActivity.getEndPickerOf(parent.activity).isLunarCalendar());
        TimePickerHelper helper = TimePickerHelper.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(view, "v");
        // view is the full custom layout from ReminderPickerInitializer, and isChecked selects the
        // weights.
        helper.applyWeights(view, isChecked);
    }
}
