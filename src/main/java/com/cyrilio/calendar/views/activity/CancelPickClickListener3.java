/*
 * Closes the start-time picker from its cancel button without calling returnData, so the time on
 * the wheels is not delivered.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class CancelPickClickListener3 implements View.OnClickListener {
	final ReminderPickerSetup parent;


	CancelPickClickListener3(ReminderPickerSetup parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		UpdateReminderActivity.getStartPickerOf(parent.activity).dismiss();
	}
}
