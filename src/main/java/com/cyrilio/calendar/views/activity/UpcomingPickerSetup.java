/*
 * Wires the custom layout of the upcoming-item time picker in the same way as ReminderPickerSetup.
 * Confirm delivers the picked time and closes the picker, cancel uses UpdateUpcomingHideListener,
 * and the lunar checkbox uses UpdateUpcomingCheckListener; each of these reaches the activity
 * through this object.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.cyrilio.calendar.R;

final class UpcomingPickerSetup implements com.bigkoo.pickerview.listener.CustomListener {
	final UpdateUpcomingActivity activity;

	UpcomingPickerSetup(UpdateUpcomingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void customLayout(View v) {
		// A null view throws here, before any listener is attached.
		Intrinsics.checkExpressionValueIsNotNull((Object) v, "v");
		((TextView) v.findViewById(R.id.ensure_pick)).setOnClickListener((View.OnClickListener) (new UpcomingEnsureClickListener(this)));
		((TextView) v.findViewById(R.id.cancel_pick)).setOnClickListener((View.OnClickListener) (new UpdateUpcomingHideListener(this)));
		((CheckBox) v.findViewById(R.id.lunar_switcher)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (new UpdateUpcomingCheckListener(this, v)));
	}
}
