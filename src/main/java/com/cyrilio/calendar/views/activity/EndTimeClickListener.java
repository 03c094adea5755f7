/*
 * Opens the end-time picker on click, hiding the soft keyboard first, and switches the end-time
 * label to a highlighted color and background that EndTimeResetConsumer puts back when the picker
 * closes.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.util.KeyboardUtils;

final class EndTimeClickListener implements View.OnClickListener {
	final UpdateReminderActivity activity;

	EndTimeClickListener(UpdateReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The keyboard is hidden first so it does not stay over the picker.
		KeyboardUtils.hideSoftInput(activity, v);
		UpdateReminderActivity.getEndPickerOf(activity).show();
		((TextView) activity.findView(R.id.update_remind_end_time)).setTextColor(activity.getResources().getColor(2131099714));
		((TextView) activity.findView(R.id.update_remind_end_time)).setBackgroundResource(2131231046);
	}
}
