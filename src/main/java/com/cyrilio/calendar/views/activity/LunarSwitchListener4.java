/*
 * Reacts to the lunar checkbox in the start-time picker's custom layout by toggling the picker's
 * lunar mode and re-weighting the picker columns.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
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
		// The mode is flipped from the picker's current state rather than set from isChecked, so
		// the two stay in step only if each check change toggles once.
		UpdateReminderActivity.getStartPickerOf(parent.activity).setLunarCalendar(!UpdateReminderActivity.getStartPickerOf(parent.activity).isLunarCalendar());
		TimePickerHelper helper = TimePickerHelper.INSTANCE;
		View pickerView = view;
		Intrinsics.checkExpressionValueIsNotNull(pickerView, "v");
		// The column weights follow isChecked and are applied to the whole custom layout view
		// captured at setup.
		helper.applyWeights(pickerView, isChecked);
	}
}
