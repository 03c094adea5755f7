/*
 * Returns the remind-time label to its normal text color and background when the picker it listens
 * to is dismissed, undoing the highlight set by TimeClickListener.
 */
package com.cyrilio.calendar.views.activity;

import android.widget.TextView;

import com.cyrilio.calendar.R;

final class TimeResetConsumer implements com.bigkoo.pickerview.listener.OnDismissListener {
	final UpdateReminderActivity activity;

	TimeResetConsumer(UpdateReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(Object it) {
		((TextView) activity.findView(R.id.update_remind_time)).setTextColor(activity.getResources().getColor(2131099708));
		((TextView) activity.findView(R.id.update_remind_time)).setBackgroundResource(2131231056);
	}
}
