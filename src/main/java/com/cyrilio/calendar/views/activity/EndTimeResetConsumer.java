/*
 * Restores the end-time label's normal text color and background when the picker it listens to is
 * dismissed, undoing the highlight EndTimeClickListener applies on open.
 */
package com.cyrilio.calendar.views.activity;

import android.widget.TextView;

import com.cyrilio.calendar.R;

final class EndTimeResetConsumer implements com.bigkoo.pickerview.listener.OnDismissListener {
	final UpdateReminderActivity activity;

	EndTimeResetConsumer(UpdateReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(Object it) {
		((TextView) activity.findView(R.id.update_remind_end_time)).setTextColor(activity.getResources().getColor(2131099708));
		((TextView) activity.findView(R.id.update_remind_end_time)).setBackgroundResource(2131231056);
	}
}
