package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.EditText;

import a.a.ab;
import a.a.ae;
import a.a.d.f;
import b.a.o;
import b.f.b.j;
import com.cyrilio.calendar.R;

import java.util.Iterator;

final class SaveClickListener implements View.OnClickListener {
	final UpdateReminderActivity activity;


	SaveClickListener(UpdateReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		EditText titleText = (EditText) activity.findView(R.id.update_remind_title);
		j.a(titleText, "update_remind_title");
		String title = titleText.getText().toString();
		EditText remarkText = (EditText) activity.findView(R.id.update_remind_remark);
		j.a(remarkText, "update_remind_remark");
		String remark = remarkText.getText().toString();
		EditText locationText = (EditText) activity.findView(R.id.update_remind_location);
		j.a(locationText, "update_remind_location");
		String location = locationText.getText().toString();
		// An empty suffix keeps the base rule unchanged. Otherwise the suffix is appended as-is,
		// with no separator added here.
		String rule = UpdateReminderActivity.getUntilSuffix(activity).length() == 0 ? UpdateReminderActivity.getRruleBase(activity) : UpdateReminderActivity.getRruleBase(activity) + UpdateReminderActivity.getUntilSuffix(activity);
		StringBuilder strGaps = new StringBuilder();
		int index = 0;

		// Joins alert minutes with commas and no trailing comma. For example, [0, 15, 60] becomes
		// "0,15,60", and an empty list becomes "".
		for (Iterator iterator = UpdateReminderActivity.getAlertMinutes(activity).iterator(); iterator.hasNext(); ++index) {
			long gap = ((Number) iterator.next()).longValue();
			if (index < 0) {
				o.b();
			}

			strGaps.append(gap).append(index == UpdateReminderActivity.getAlertMinutes(activity).size() - 1 ? "" : ",");
		}

		// The insert runs inside SaveEmitter. Its row count goes to SaveSuccessConsumer and any
		// throwable goes to SaveErrorConsumer.
		ab.a((ae) (new SaveEmitter(this, title, remark, strGaps, rule, location))).b(a.a.i.a_2.b()).a(a.a.a.b.a_2.a()).a((f) (new SaveSuccessConsumer(this, title, remark, location, rule)), (f) (new SaveErrorConsumer(this)));
	}
}
