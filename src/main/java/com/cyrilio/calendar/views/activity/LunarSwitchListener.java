package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.util.TimePickerHelper;

final class LunarSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final PickerLayoutListener listener;
    final View view;

    LunarSwitchListener(PickerLayoutListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    /**
     * The picker flag is flipped from its own isLunarCalendar() value rather than set from the checked state. It
     * stays in step with the checkbox only if both start the same. The layout weights follow the
     * checked state directly.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean flag) {
        FortuneSettingsActivity.getBirthdayPicker(this.listener.activity).setLunarCalendar(FortuneSettingsActivity.getBirthdayPicker(this.listener.activity).isLunarCalendar() ^ true);
        TimePickerHelper timePickerHelper = TimePickerHelper.INSTANCE;
        View pickerView = this.view;
        Intrinsics.checkExpressionValueIsNotNull(pickerView, "v");
        timePickerHelper.applyWeights(pickerView, flag);
    }
}
