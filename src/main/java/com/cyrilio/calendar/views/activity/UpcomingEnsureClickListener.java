package com.cyrilio.calendar.views.activity;

import android.view.View;

final class UpcomingEnsureClickListener implements View.OnClickListener {
	final UpcomingPickerSetup parent;

	UpcomingEnsureClickListener(UpcomingPickerSetup parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		// Calls returnData() and then dismiss() on the picker, in the same order as the reminder screen's confirm
		// button.
		UpdateUpcomingActivity.getPicker(parent.activity).returnData();
		UpdateUpcomingActivity.getPicker(parent.activity).dismiss();
	}
}
