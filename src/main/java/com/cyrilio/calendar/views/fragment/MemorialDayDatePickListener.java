/*
 * Stores a date picked for a memorial day on CreateMemorialDayFragment and shows it in the
 * memory_remind_time label.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarUtils;

import org.joda.time.DateTime;

import java.util.Date;

final class MemorialDayDatePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final CreateMemorialDayFragment fragment;

    MemorialDayDatePickListener(CreateMemorialDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        // Seconds and milliseconds are zeroed so the stored value keeps minute precision: a pick
        // at 08:30:45.120 is stored as 08:30:00.000.
        DateTime dateTime = new DateTime(date.getTime())
                .withSecondOfMinute(0)
                .withMillisOfSecond(0);
        CreateMemorialDayFragment.access$setDate(fragment, dateTime);

        TextView memoryRemindTime = (TextView) fragment._$_findCachedViewById(R.id.memory_remind_time);
        // The label text is formatted from the value just stored, and no pattern is passed, so
        // formatDate decides the text form.
        memoryRemindTime.setText(CalendarUtils.formatDate(CalendarUtils.INSTANCE, null,
                CreateMemorialDayFragment.access$getDate(fragment).toDate(), null, 5, null));
    }

}
