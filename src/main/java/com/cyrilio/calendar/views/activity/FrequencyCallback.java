/*
 * Receives the result of the repeat-frequency selector and applies it to the activity. The chosen
 * label goes into the frequency text, and the end-time row is shown only when repetition is
 * enabled. The base recurrence rule is stored, and SaveClickListener later joins it with the until
 * suffix.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.ViewExtensionsKt;

final class FrequencyCallback extends Lambda implements Function3 {
	final UpdateReminderActivity activity;


	FrequencyCallback(UpdateReminderActivity activity) {
		super(3);
		this.activity = activity;
	}

	@Override
	public Object invoke(Object enabled, Object value, Object rRule) {
		// The Boolean is unboxed here, so a null enabled value throws.
		this.applyFrequency((Boolean) enabled, (String) value, (String) rRule);
		return Unit.INSTANCE;
	}

	public final void applyFrequency(boolean enabled, String value, String rRule) {
		Intrinsics.checkParameterIsNotNull(value, "value");
		Intrinsics.checkParameterIsNotNull(rRule, "rRule");
		TextView freqView = (TextView) activity.findView(R.id.update_remind_freq);
		Intrinsics.checkExpressionValueIsNotNull(freqView, "update_remind_freq");
		freqView.setText((CharSequence) value);
		TextView endTimeView = (TextView) activity.findView(R.id.update_remind_end_time);
		Intrinsics.checkExpressionValueIsNotNull(endTimeView, "update_remind_end_time");
		ViewExtensionsKt.setVisible((View) endTimeView, enabled);
		UpdateReminderActivity.setRruleBase(activity, rRule);
		// Turning repetition off clears the until suffix, so an end time chosen earlier is not
		// appended to the rule at save time.
		if (!enabled) {
			UpdateReminderActivity.setUntilSuffix(activity, "");
		}
	}
}
