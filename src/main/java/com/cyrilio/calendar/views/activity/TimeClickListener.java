/*
 * Opens the start-time picker on click after hiding the soft keyboard, and highlights the
 * remind-time label with the color and background that TimeResetConsumer puts back when the picker
 * is dismissed.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.util.KeyboardUtils;

final class TimeClickListener implements View.OnClickListener {
	final UpdateReminderActivity activity;

	TimeClickListener(UpdateReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		KeyboardUtils.hideSoftInput(activity, v);
		UpdateReminderActivity.getStartPickerOf(activity).show();
		((TextView) activity.findView(R.id.update_remind_time)).setTextColor(activity.getResources().getColor(2131099714));
		((TextView) activity.findView(R.id.update_remind_time)).setBackgroundResource(2131231046);
	}
}
