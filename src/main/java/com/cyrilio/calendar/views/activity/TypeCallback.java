/*
 * Applies the alert choices returned by the alert-type selector. The type label gets text for
 * several alerts, no alert, an on-time alert or a formatted advance time, and the repeat flag is
 * set to match. The list is stored as the activity's alert minutes, which SaveClickListener joins
 * on save.
 */
package com.cyrilio.calendar.views.activity;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarUtils;

import java.util.ArrayList;

final class TypeCallback extends Lambda implements Function1 {
	final UpdateReminderActivity activity;

	TypeCallback(UpdateReminderActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Object invoke(Object checks) {
		this.applyTypes((ArrayList) checks);
		return Unit.INSTANCE;
	}

	public final void applyTypes(ArrayList checks) {
		Intrinsics.checkParameterIsNotNull(checks, "checks");
		// Cases: size above 1 gives the multiple-alert label with repeat on; a single -1 gives the
		// no-alert label with repeat off; a single 0 gives the on-time label; any other single
		// value, for example 30, is shown via formatAdvanceTime(30). The last two cases set repeat
		// on. The -1 test uses equals against a Long, so an Integer -1 would not match. An empty
		// list fails at checks.get(0).
		if (checks.size() > 1) {
			TextView multiView = (TextView) activity.findView(R.id.update_remind_type);
			Intrinsics.checkExpressionValueIsNotNull(multiView, "update_remind_type");
			multiView.setText((CharSequence) "多次提醒");
			UpdateReminderActivity.setRepeat(activity, true);
		} else if (((Comparable) checks.get(0)).equals(-1L)) {
			TextView noneView = (TextView) activity.findView(R.id.update_remind_type);
			Intrinsics.checkExpressionValueIsNotNull(noneView, "update_remind_type");
			noneView.setText((CharSequence) "不提醒");
			UpdateReminderActivity.setRepeat(activity, false);
		} else {
			TextView typeView;
			if (((Number) checks.get(0)).longValue() == 0L) {
				typeView = (TextView) activity.findView(R.id.update_remind_type);
				Intrinsics.checkExpressionValueIsNotNull(typeView, "update_remind_type");
				typeView.setText((CharSequence) "正点提醒");
			} else {
				typeView = (TextView) activity.findView(R.id.update_remind_type);
				Intrinsics.checkExpressionValueIsNotNull(typeView, "update_remind_type");
				CalendarUtils calendarUtils = CalendarUtils.INSTANCE;
				Object first = checks.get(0);
				Intrinsics.checkExpressionValueIsNotNull(first, "checks[0]");
				typeView.setText((CharSequence) calendarUtils.formatAdvanceTime(((Number) first).longValue()));
			}

			UpdateReminderActivity.setRepeat(activity, true);
		}

		// Stored in every branch, including the no-alert one, so a save after choosing no alert
		// writes "-1" as the minutes string.
		UpdateReminderActivity.setAlertMinutes(activity, (ArrayList) checks);
	}
}
