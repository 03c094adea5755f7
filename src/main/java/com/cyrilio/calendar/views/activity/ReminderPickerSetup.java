/*
 * Wires the custom layout of the start-time picker. Its confirm, cancel and lunar-switch controls
 * get listeners that reach the picker through this object's activity field. customLayout is handed
 * the layout view, so listeners are attached to whichever view it receives.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.cyrilio.calendar.R;

/**
 * @desc 设置 TimePickerView
 */
final class ReminderPickerSetup implements com.bigkoo.pickerview.listener.CustomListener {
	/**
	 * Read by the three child listeners to find the start picker.
	 */
	final UpdateReminderActivity activity;

	ReminderPickerSetup(UpdateReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void customLayout(View v) {
		// A null view throws here, before any listener is attached.
		Intrinsics.checkExpressionValueIsNotNull((Object) v, "v");
		((TextView) v.findViewById(R.id.ensure_pick)).setOnClickListener((View.OnClickListener) (new EnsurePickClickListener3(this)));
		((TextView) v.findViewById(R.id.cancel_pick)).setOnClickListener((View.OnClickListener) (new CancelPickClickListener3(this)));
		((CheckBox) v.findViewById(R.id.lunar_switcher)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (new LunarSwitchListener4(this, v)));
	}
}
