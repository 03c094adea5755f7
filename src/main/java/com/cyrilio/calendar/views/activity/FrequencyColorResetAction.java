/*
 * Restores the frequency label's normal text color and background, the counterpart of the
 * highlight FrequencyClickListener sets when it opens the selector.
 */
package com.cyrilio.calendar.views.activity;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.cyrilio.calendar.R;

final class FrequencyColorResetAction extends Lambda implements Function0 {
	final UpdateReminderActivity activity;

	FrequencyColorResetAction(UpdateReminderActivity activity) {
		// Arity 0: invoke takes no arguments and returns Unit.
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		this.resetFrequencyColor();
		return Unit.INSTANCE;
	}

	public final void resetFrequencyColor() {
		((TextView) activity.findView(R.id.update_remind_freq)).setTextColor(activity.getResources().getColor(2131099708));
		((TextView) activity.findView(R.id.update_remind_freq)).setBackgroundResource(2131231056);
	}
}
