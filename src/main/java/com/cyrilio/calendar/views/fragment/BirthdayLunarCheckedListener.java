package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.cyrilio.calendar.util.TimePickerHelper;

final class BirthdayLunarCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BirthdayDialogViewInitializer parent;
    final View rootView;

    BirthdayLunarCheckedListener(BirthdayDialogViewInitializer parent, View rootView) {
        this.parent = parent;
        this.rootView = rootView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Flips the picker's own isLunarCalendar() state instead of setting it from isChecked, so the picker and
        // the checkbox must start out in sync.
        CreateBirthdayFragment.access$getDatePicker(parent.fragment).setLunarCalendar(!CreateBirthdayFragment.access$getDatePicker(parent.fragment).isLunarCalendar());
        TimePickerHelper.INSTANCE.applyWeights(rootView, isChecked);
    }
}
