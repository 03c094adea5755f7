/*
 * Reacts to the lunar checkbox in the birthday picker layout by switching the picker's lunar mode
 * and re-weighting the picker columns in that layout.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.cyrilio.calendar.util.TimePickerHelper;

final class LunarSwitchListener3 implements CompoundButton.OnCheckedChangeListener {
    final BirthdayPickerInitializer parent;
    final View view;

    LunarSwitchListener3(BirthdayPickerInitializer birthdayPickerInitializer, View view) {
        this.parent = birthdayPickerInitializer;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The mode is flipped from the picker's own current state (x ^ true equals !x), while the
        // checkbox's new value z drives applyWeights.
        UpdateBirthdayActivity.access$getLazyBirthPicker(this.parent.activity).setLunarCalendar(UpdateBirthdayActivity.access$getLazyBirthPicker(this.parent.activity).isLunarCalendar() ^ true);
        TimePickerHelper timePickerHelper = TimePickerHelper.INSTANCE;
        View view = this.view;
        timePickerHelper.applyWeights(view, z);
    }
}
