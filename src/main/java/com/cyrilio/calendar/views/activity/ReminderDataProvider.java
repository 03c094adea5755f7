/*
 * Supplies the start-time picker: each invoke calls createStartPickerOf on the activity and
 * returns that TimePickerView, so any caching is up to whoever holds this function.
 */
package com.cyrilio.calendar.views.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReminderDataProvider extends Lambda implements Function0 {
	final UpdateReminderActivity activity;

	ReminderDataProvider(UpdateReminderActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		return this.getProvider();
	}

	public final com.bigkoo.pickerview.view.TimePickerView getProvider() {
		return UpdateReminderActivity.createStartPickerOf(activity);
	}
}
