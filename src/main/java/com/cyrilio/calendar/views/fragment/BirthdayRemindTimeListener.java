/*
 * Stores the chosen reminder time on CreateBirthdayFragment as HH:mm text and shows that stored
 * text in the birth_remind_time label.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarUtils;

import java.util.Date;

final class BirthdayRemindTimeListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final CreateBirthdayFragment fragment;

    BirthdayRemindTimeListener(CreateBirthdayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        // Only hours and minutes are kept, and HH is the 24-hour field, so 7:05 in the evening
        // becomes "19:05".
        CreateBirthdayFragment.access$setRemindTime(fragment,
                CalendarUtils.formatDate(CalendarUtils.INSTANCE, "HH:mm", date, null, 4, null));
        TextView birthRemindTime = (TextView) fragment._$_findCachedViewById(R.id.birth_remind_time);
        birthRemindTime.setText(CreateBirthdayFragment.access$getRemindTime(fragment));
    }
}
