/*
 * Turns a time chosen in the reminder picker into HH:mm text, stores it in the activity's
 * recurrence field and shows it in the reminder-time label.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarUtils;

import java.util.Date;

final class BirthdayRemindTimePickListener implements OnTimeSelectListener {
    final UpdateBirthdayActivity activity;

    BirthdayRemindTimePickListener(UpdateBirthdayActivity updateBirthdayActivity) {
        this.activity = updateBirthdayActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        UpdateBirthdayActivity updateBirthdayActivity = this.activity;
        CalendarUtils calendarUtils = CalendarUtils.INSTANCE;
        // Only the hour and minute survive, so a pick of 08:30 on any day is stored as the string
        // 08:30. The save listener later copies this field into remindTime.
        UpdateBirthdayActivity.access$setRecurrence$p(updateBirthdayActivity, CalendarUtils.formatDate(calendarUtils, "HH:mm", date, null, 4, null));
        TextView textView = (TextView) this.activity.findView(R.id.update_birth_remind_time);
        // The label is read back from the activity field, so it shows the same text the save step
        // will use.
        textView.setText(UpdateBirthdayActivity.access$getRecurrence$p(this.activity));
    }
}
