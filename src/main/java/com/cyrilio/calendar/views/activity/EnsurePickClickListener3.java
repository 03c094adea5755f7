/*
 * Confirms the start-time picker: returnData is called before dismiss, so the selected time
 * reaches the picker's listener before it closes.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class EnsurePickClickListener3 implements View.OnClickListener {
	final ReminderPickerSetup parent;

	EnsurePickClickListener3(ReminderPickerSetup parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		UpdateReminderActivity.getStartPickerOf(parent.activity).returnData();
		UpdateReminderActivity.getStartPickerOf(parent.activity).dismiss();
	}
}
