package com.cyrilio.calendar.views.activity;

import android.widget.TextView;

import b.f.a.a_2;
import b.f.b.k;
import b.t;
import com.cyrilio.calendar.R;

final class TypeResetAction extends k implements a_2 {
	final UpdateReminderActivity activity;

	TypeResetAction(UpdateReminderActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object a() {
		this.resetTypeColor();
		return t.a;
	}

	/**
	 * Undoes the highlight colors that TypeClickListener applies when the selector closes.
	 */
	public final void resetTypeColor() {
		((TextView) activity.findView(R.id.update_remind_type)).setTextColor(activity.getResources().getColor(2131099708));
		((TextView) activity.findView(R.id.update_remind_type)).setBackgroundResource(2131231056);
	}
}
