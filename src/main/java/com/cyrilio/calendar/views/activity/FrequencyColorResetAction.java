package com.cyrilio.calendar.views.activity;

import android.widget.TextView;

import b.f.a.a_2;
import b.f.b.k;
import b.t;
import com.cyrilio.calendar.R;

final class FrequencyColorResetAction extends k implements a_2 {
	final UpdateReminderActivity activity;

	FrequencyColorResetAction(UpdateReminderActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object a() {
		this.resetFrequencyColor();
		return t.a;
	}

	/**
	 * Undoes the highlight colors that FrequencyClickListener applies when the selector closes.
	 */
	public final void resetFrequencyColor() {
		((TextView) activity.findView(R.id.update_remind_freq)).setTextColor(activity.getResources().getColor(2131099708));
		((TextView) activity.findView(R.id.update_remind_freq)).setBackgroundResource(2131231056);
	}
}
