/*
 * Finishes the reminder-editing activity when its view is clicked, without saving anything first.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class CloseActivityClickListener implements View.OnClickListener {
	final UpdateReminderActivity activity;

	CloseActivityClickListener(UpdateReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
