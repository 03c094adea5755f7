/*
 * Receives the time chosen in the memorial day picker, truncates it to whole minutes and stores it
 * as the activity's date. It then rewrites the remind-time label from that stored value.
 * MemorialDaySaveClickListener later copies this date into the memory's remind time.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarUtils;

import org.joda.time.DateTime;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

final class MemorialDayDatePickListener implements OnTimeSelectListener {
    private final UpdateMemorialDayActivity activity;

    MemorialDayDatePickListener(UpdateMemorialDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        UpdateMemorialDayActivity activity = this.activity;
        Intrinsics.checkExpressionValueIsNotNull(date, "date");
        // Seconds and milliseconds are zeroed, so a pick at 08:30:45.123 is stored as
        // 08:30:00.000.
        DateTime start =
                new DateTime(date.getTime()).withSecondOfMinute(0).withMillisOfSecond(0);
        Intrinsics.checkExpressionValueIsNotNull(start, "DateTime(date.time).with…(0).withMillisOfSecond(0)");
        UpdateMemorialDayActivity.setDate(activity, start);
        TextView timeText = (TextView) this.activity.findCachedView(R.id.update_memory_remind_time);
        Intrinsics.checkExpressionValueIsNotNull(timeText, "update_memory_remind_time");
        // The label is read back through getDate rather than formatted from start, so it shows
        // exactly what was stored.
        timeText.setText(CalendarUtils.formatTimestamp(CalendarUtils.INSTANCE, null, UpdateMemorialDayActivity.getDate(this.activity).getMillis(), null, 5, null));
    }
}
