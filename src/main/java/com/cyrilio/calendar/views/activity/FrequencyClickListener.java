/*
 * Opens the frequency selector dialog, preselecting the stored frequency index only while
 * isFreqEnabled is true, then highlights the frequency label until FrequencyColorResetAction
 * restores it.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.dallaza.base.android.kotlin.util.KeyboardUtils;

final class FrequencyClickListener implements View.OnClickListener {
	final UpdateReminderActivity activity;


	FrequencyClickListener(UpdateReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		KeyboardUtils.hideSoftInput(activity, v);
		// The flag is cleared right after its first use, so later opens take the else branch and
		// pass -1 with false instead of the stored index.
		if (UpdateReminderActivity.isFreqEnabled(activity)) {
			UpdateReminderActivity.getAlertFrequencySelectorOf(activity).setSelectedFrequency(UpdateReminderActivity.getFreqIndex(activity), true);
			UpdateReminderActivity.setFreqEnabled(activity, false);
		} else {
			UpdateReminderActivity.getAlertFrequencySelectorOf(activity).setSelectedFrequency(-1, false);
		}

		// The tag given to show identifies this dialog fragment in the fragment manager.
		UpdateReminderActivity.getAlertFrequencySelectorOf(activity).show(activity.getSupportFragmentManager(), "update_remind_freq");
		((TextView) activity.findView(R.id.update_remind_freq)).setTextColor(activity.getResources().getColor(2131099714));
		((TextView) activity.findView(R.id.update_remind_freq)).setBackgroundResource(2131231046);
	}
}
