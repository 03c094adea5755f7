/*
 * Reacts to the lunar switch by flipping the lunar flag on the ChineseLunarFragment's time picker
 * and reweighting the picker layout for the new checked state.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.cyrilio.calendar.util.TimePickerHelper;

final class LunarSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final LunarPickerSetup holder;
    final View view;


    LunarSwitchListener(LunarPickerSetup lunarPickerSetup, View view) {
        super();
        this.holder = lunarPickerSetup;
        this.view = view;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The flag is inverted from the picker's own current value rather than set from z, so it
        // matches the switch only while the two start in step.
        ChineseLunarFragment.getTimePicker(holder.fragment).setLunarCalendar(
                !ChineseLunarFragment.getTimePicker(holder.fragment).isLunarCalendar());
        TimePickerHelper timePickerHelper = TimePickerHelper.INSTANCE;
        View view = this.view;
        timePickerHelper.applyWeights(view, z);
    }
}
