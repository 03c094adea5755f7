package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.cyrilio.calendar.util.TimePickerHelper;

final class RemindLunarSwitchChange implements CompoundButton.OnCheckedChangeListener {
    final RemindPickerSetup setup;
    final View pickerView;

    RemindLunarSwitchChange(RemindPickerSetup setup, View pickerView) {
        this.setup = setup;
        this.pickerView = pickerView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean b) {
        // Flips the start picker relative to its own isLunarCalendar() while b drives only the weights; both
        // must start in step.
        CreateRemindFragment.startPickerOf(setup.fragment).setLunarCalendar(!CreateRemindFragment.startPickerOf(setup.fragment).isLunarCalendar());
        TimePickerHelper.INSTANCE.applyWeights(pickerView, b);
    }
}
