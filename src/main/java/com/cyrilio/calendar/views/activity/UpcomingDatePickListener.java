/*
 * Validates a date picked for an upcoming item in UpdateUpcomingActivity. A time earlier than now
 * is rejected with a toast and changes nothing. Otherwise the time is stored in milliseconds,
 * reminding is switched on, the clear button is shown and the formatted date is displayed.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarUtils;
import com.cyrilio.calendar.util.ViewExtensionsKt;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import java.util.Date;

final class UpcomingDatePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
	final UpdateUpcomingActivity activity;

	UpcomingDatePickListener(UpdateUpcomingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimeSelect(Date date, View v) {
		// A time equal to the current millisecond is accepted; only strictly earlier times are
		// refused.
		if (date.getTime() < (new Date()).getTime()) {
			ToastUtils.toast$default((Context) activity, "提醒时间不能小于当前时间", 0, 4, (Object) null);
		} else {
			// Wrapping the time in a joda DateTime and reading getMillis gives back the same epoch
			// millis as date.getTime().
			UpdateUpcomingActivity.setRemindTime(activity, new org.joda.time.DateTime(date.getTime()).getMillis());
			UpdateUpcomingActivity.setRemindEnabled(activity, true);
			ImageView clearView = (ImageView) activity.findCachedView(R.id.update_clear_remind);
			Intrinsics.checkExpressionValueIsNotNull(clearView, "update_clear_remind");
			ViewExtensionsKt.setVisible((View) clearView, true);
			TextView dateText = (TextView) activity.findCachedView(R.id.update_upcoming_remind_time);
			Intrinsics.checkExpressionValueIsNotNull(dateText, "update_upcoming_remind_time");
			dateText.setText((CharSequence) CalendarUtils.formatDate(CalendarUtils.INSTANCE, null, date, null, 5, null));
		}
	}
}
