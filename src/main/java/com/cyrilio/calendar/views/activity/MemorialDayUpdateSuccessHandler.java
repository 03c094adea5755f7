/*
 * After a birthday save succeeds, computes the birthday's start from its date string and
 * remind-time string. It updates the matching system calendar event with a title of the name plus
 * a "'s birthday" suffix, then shows a toast and finishes the activity through
 * BirthdaySaveClickListener.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.database.CalendarBirthday;
import com.cyrilio.calendar.util.CalendarProvider;
import com.cyrilio.calendar.views.widgets.calendar.DateUtil;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import org.joda.time.DateTime;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * 更新生日成功 handler
 */
final class MemorialDayUpdateSuccessHandler<T> implements Consumer<CalendarBirthday> {
    private final BirthdaySaveClickListener activity;

    MemorialDayUpdateSuccessHandler(BirthdaySaveClickListener activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(CalendarBirthday birthday) {
        // The birthday is split on "-" into year, month and day, and the remind time on ":" into
        // hour and minute. A missing part throws IndexOutOfBoundsException and a non-numeric part
        // throws NumberFormatException; neither is caught here.
        List<String> date = StringsKt.split(birthday.getBirthday(), new String[]{"-"}, false, 0);
        List<String> time = StringsKt.split(birthday.getRemindTime(), new String[]{":"}, false, 0);
        // The year is the current year unless the stored year is later, in which case the stored
        // year is kept.
        int year = Math.max(new DateTime().getYear(), Integer.parseInt(date.get(0)));
        int month = Integer.parseInt(date.get(1));
        int day = Integer.parseInt(date.get(2));
        // A remind time of "08:30" gives hour 8 and minute 30; seconds and milliseconds are zero.
        int hour = Integer.parseInt(time.get(0));
        int minute = Integer.parseInt(time.get(1));
        // Built in the birth year first, so a 29 February falls back to the 28th in a common year.
        DateTime start = new DateTime(Integer.parseInt(date.get(0)), month, day, hour, minute, 0, 0).withYear(year);
        // Only year, month and day are passed to isAfterToday, so the hour and minute never decide
        // whether a year is added.
        if (!DateUtil.INSTANCE.isAfterToday(start.getYear(), start.getMonthOfYear(), start.getDayOfMonth()))
            start = start.plusYears(1);
        CalendarProvider.instance.updateEvent(
                activity.activity,
                birthday.getEventId(),
                birthday.getName() + "的生日",
                "",
                start.getMillis(),
                "",
                CollectionsKt.arrayListOf(0L),
                birthday.getNeedAlarm(),
                birthday.getNeedRecurrence() ? "FREQ=YEARLY;INTERVAL=1" : ""
        );
        ToastUtils.showToast$default(activity.activity, "更新成功", 0, 4, null);
        activity.activity.finish();
    }
}
