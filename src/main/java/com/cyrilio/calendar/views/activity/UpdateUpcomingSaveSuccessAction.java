/*
 * After a successful database update, it pushes the change to the calendar event through
 * CalendarProvider, then shows a success toast and closes the editor.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;

import com.cyrilio.calendar.database.CalendarUpcoming;
import com.cyrilio.calendar.util.CalendarProvider;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.functions.Consumer;

final class UpdateUpcomingSaveSuccessAction implements Consumer<CalendarUpcoming> {
    final UpdateUpcomingSaveListener holder;

    UpdateUpcomingSaveSuccessAction(UpdateUpcomingSaveListener holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(CalendarUpcoming t) {
        // A reminder is kept only for an unfinished item with an alarm. For example, hasFinished
        // false and hasAlarm true gives a one-element list holding 0L and the flag true, while a
        // finished item gives an empty list and false.
        boolean isReminded = !t.getHasFinished() && t.getHasAlarm();
        CalendarProvider provider = CalendarProvider.instance;
        Context context = holder.activity;
        String content = t.getUpcomingContent();
        // Remind time comes from the activity, the same value copied onto t before saving.
        long remindTime = UpdateUpcomingActivity.getRemindTime(holder.activity);
        provider.updateEvent(context, t.getEventId(), content, "", remindTime, "",
                isReminded ? new ArrayList<Long>(Collections.singletonList(0L)) : new ArrayList<Long>(),
                isReminded, "");
        ToastUtils.show$default(holder.activity, "更新成功", 0, 4, null);
        holder.activity.finish();
    }
}
