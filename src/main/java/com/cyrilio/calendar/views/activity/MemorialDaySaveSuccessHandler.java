/*
 * After the database update succeeds, mirrors the memory into the system calendar event identified
 * by its event id. It then shows a success toast and finishes the activity.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.database.CalendarMemory;
import com.cyrilio.calendar.util.CalendarProvider;
import com.dallaza.base.android.kotlin.util.ToastUtils;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

final class MemorialDaySaveSuccessHandler<T> implements Consumer<CalendarMemory> {
    final MemorialDaySaveClickListener owner;

    MemorialDaySaveSuccessHandler(MemorialDaySaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(CalendarMemory memory) {
        // The memorial content becomes the title, the remind time becomes the start, the reminder
        // list holds a single 0L entry, and needAlarm sets the alarm.
        CalendarProvider.instance.updateEvent(
                owner.activity,
                memory.getEventId(),
                memory.getMemorialContent(),
                "",
                memory.getRemindTime(),
                "",
                CollectionsKt.arrayListOf(0L),
                memory.getNeedAlarm(),
                UpdateMemorialDayActivity.getMemory(owner.activity).getNeedRecurrence() ? "FREQ=YEARLY;INTERVAL=1" : ""
        );
        ToastUtils.showToast$default(owner.activity, "更新成功", 0, 4, null);
        owner.activity.finish();
    }
}
