/*
 * Opens the alert-type selector. While isAlertTypeEnabled is true, it passes the activity's
 * current alert minutes and alert value as the preselection, then clears the flag, so later opens
 * pass an empty array, an empty string and false. The type label stays highlighted until
 * TypeResetAction restores it.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.util.KeyboardUtils;

import java.util.Iterator;

final class TypeClickListener implements View.OnClickListener {
	final UpdateReminderActivity activity;

	TypeClickListener(UpdateReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		KeyboardUtils.hideSoftInput(activity, v);
		if (UpdateReminderActivity.isAlertTypeEnabled(activity)) {
			// Copies the boxed minutes into a long array in list order; for example, [15, 60]
			// becomes {15L, 60L}.
			long[] alerts = new long[UpdateReminderActivity.getAlertMinutes(activity).size()];
			int index = 0;
			Iterator iterator = UpdateReminderActivity.getAlertMinutes(activity).iterator();

			while (iterator.hasNext()) {
				alerts[index++] = ((Number) iterator.next()).longValue();
			}

			UpdateReminderActivity.getAlertTypeSelectorOf(activity).setSelectionArgs(alerts, UpdateReminderActivity.getAlertValue(activity), true);
			UpdateReminderActivity.setAlertTypeEnabled(activity, false);
		} else {
			UpdateReminderActivity.getAlertTypeSelectorOf(activity).setSelectionArgs(new long[0], "", false);
		}

		// The fragment tag matches the id name of this field's label.
		UpdateReminderActivity.getAlertTypeSelectorOf(activity).show(activity.getSupportFragmentManager(), "update_remind_type");
		((TextView) activity.findView(R.id.update_remind_type)).setTextColor(activity.getResources().getColor(2131099714));
		((TextView) activity.findView(R.id.update_remind_type)).setBackgroundResource(2131231046);
	}
}
