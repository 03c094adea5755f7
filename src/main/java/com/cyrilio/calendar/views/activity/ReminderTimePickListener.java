/*
 * Validates and applies the reminder time chosen in the picker. A time earlier than now is
 * rejected with a toast and nothing changes. Otherwise the label shows the formatted date and the
 * activity's remind time is set to the pick truncated to whole minutes.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarUtils;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import org.joda.time.DateTime;

import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

// 事项修改的提醒时间选择
final class ReminderTimePickListener implements OnTimeSelectListener {
    private final UpdateReminderActivity activity;

    ReminderTimePickListener(UpdateReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        Intrinsics.checkExpressionValueIsNotNull(date, "date");
        // The check compares the untruncated pick, in full milliseconds, against the current
        // moment, before seconds are dropped below.
        if (date.getTime() < new Date().getTime()) ToastUtils.showToast$default(activity, "提醒时间不能小于当前时间", 0, 4, null);
        else {
            TextView timeText = (TextView) activity.findView(R.id.update_remind_time);
            Intrinsics.checkExpressionValueIsNotNull(timeText, "update_remind_time");
            // The label is formatted in the fixed Asia/Shanghai zone rather than the device's
            // zone.
            timeText.setText(CalendarUtils.formatDate(CalendarUtils.INSTANCE, null, date, TimeZone.getTimeZone("Asia/Shanghai"), 1, null));
            UpdateReminderActivity activity = this.activity;
            DateTime start = new DateTime(date.getTime()).withSecondOfMinute(0).withMillisOfSecond(0);
            Intrinsics.checkExpressionValueIsNotNull(start, "DateTime(date.time).with…(0).withMillisOfSecond(0)");
            // A pick of 09:15:42.500 is stored as 09:15:00.000.
            UpdateReminderActivity.setRemindTime(activity, start.getMillis());
        }
    }
}
