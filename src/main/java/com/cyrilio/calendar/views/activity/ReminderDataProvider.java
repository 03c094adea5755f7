package com.cyrilio.calendar.views.activity;

import b.f.a.a_2;
import b.f.b.k;

final class ReminderDataProvider extends k implements a_2 {
	final UpdateReminderActivity activity;

	ReminderDataProvider(UpdateReminderActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object a() {
		return this.getProvider();
	}

	public final com.a.a.f.h getProvider() {
		return UpdateReminderActivity.createStartPickerOf(activity);
	}
}
