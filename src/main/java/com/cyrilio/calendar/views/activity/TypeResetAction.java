/*
 * Puts the alert-type label back to its normal text color and background, reversing the highlight
 * TypeClickListener applies when the selector opens; as a no-argument function it returns Unit.
 */
package com.cyrilio.calendar.views.activity;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.cyrilio.calendar.R;

final class TypeResetAction extends Lambda implements Function0 {
	final UpdateReminderActivity activity;

	TypeResetAction(UpdateReminderActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		this.resetTypeColor();
		return Unit.INSTANCE;
	}

	public final void resetTypeColor() {
		((TextView) activity.findView(R.id.update_remind_type)).setTextColor(activity.getResources().getColor(2131099708));
		((TextView) activity.findView(R.id.update_remind_type)).setBackgroundResource(2131231056);
	}
}
