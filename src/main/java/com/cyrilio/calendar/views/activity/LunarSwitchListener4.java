package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CompoundButton;

import b.f.b.j;
import com.cyrilio.calendar.util.TimePickerHelper;

final class LunarSwitchListener4 implements CompoundButton.OnCheckedChangeListener {
	final ReminderPickerSetup parent;
	final View view;


	LunarSwitchListener4(ReminderPickerSetup parent, View view) {
		this.parent = parent;
		this.view = view;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		UpdateReminderActivity.getStartPickerOf(parent.activity).c(!UpdateReminderActivity.getStartPickerOf(parent.activity).k());
		TimePickerHelper helper = TimePickerHelper.INSTANCE;
		View pickerView = view;
		j.a(pickerView, "v");
		helper.applyWeights(pickerView, isChecked);
	}
}
