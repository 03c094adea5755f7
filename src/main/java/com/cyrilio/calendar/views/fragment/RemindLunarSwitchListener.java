package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.cyrilio.calendar.util.TimePickerHelper;

final class RemindLunarSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final CustomRemindPickerSetup setup;
    final View pickerView;

    RemindLunarSwitchListener(CustomRemindPickerSetup setup, View pickerView) {
        this.setup = setup;
        this.pickerView = pickerView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean b) {
        // The picker gets the negation of its own isLunarCalendar(), not b, so it only tracks the checkbox if
        // both start in step.
        CreateRemindFragment.endPickerOf(setup.fragment).setLunarCalendar(!CreateRemindFragment.endPickerOf(setup.fragment).isLunarCalendar());
        TimePickerHelper.INSTANCE.applyWeights(pickerView, b);
    }
}
