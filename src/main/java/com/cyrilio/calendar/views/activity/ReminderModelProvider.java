package com.cyrilio.calendar.views.activity;

import b.f.a.a_2;
import b.f.b.k;

final class ReminderModelProvider extends k implements a_2 {
	final UpdateReminderActivity activity;


	ReminderModelProvider(UpdateReminderActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object a() {
		return this.getModel();
	}

	public final com.a.a.f.h getModel() {
		return UpdateReminderActivity.createEndPickerOf(activity);
	}
}
