/*
 * Supplies the end-time picker: each invoke calls createEndPickerOf on the activity and returns
 * that TimePickerView, leaving any caching to the caller.
 */
package com.cyrilio.calendar.views.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReminderModelProvider extends Lambda implements Function0 {
	final UpdateReminderActivity activity;


	ReminderModelProvider(UpdateReminderActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		return this.getModel();
	}

	public final com.bigkoo.pickerview.view.TimePickerView getModel() {
		return UpdateReminderActivity.createEndPickerOf(activity);
	}
}
