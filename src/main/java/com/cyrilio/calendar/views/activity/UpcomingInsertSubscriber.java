/*
 * Saves a to-do item when it is subscribed. It inserts a calendar event titled with the item text
 * at its remind time, with a single 0 gap and no repeat rule. It then inserts a local row that
 * holds the event id, importance flag and remind flag. A positive row id is emitted; otherwise an
 * error is emitted and the event is deleted.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.entity.UpcomingCallback;
import com.cyrilio.calendar.database.CalendarUpcoming;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.util.CalendarProvider;

final class UpcomingInsertSubscriber<T> implements io.reactivex.SingleOnSubscribe<Long> {
    final UpcomingCallback callback;
    final SaveScheduleClickListener outer;

    UpcomingInsertSubscriber(SaveScheduleClickListener saveScheduleClickListener, UpcomingCallback upcomingCallback) {
        this.outer = saveScheduleClickListener;
        this.callback = upcomingCallback;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Long> emitter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(emitter, "e");
        // The empty last argument means no recurrence rule, unlike the birthday and memorial-day
        // savers, which can pass a yearly rule.
        long eventId = CalendarProvider.instance.insertEvent(this.outer.activity, this.callback.getTitle(), "", this.callback.getRemindTime(), "", kotlin.collections.CollectionsKt.arrayListOf(new Long[]{Long.valueOf(0L)}), this.callback.getNeedRemind(), "");
        long insert = DatabaseProvider.INSTANCE.getUpcomingDao().insert(new CalendarUpcoming(0, eventId, this.callback.getTitle(), this.callback.isImportant(), this.callback.getNeedRemind(), this.callback.getRemindTime(), false, 0, 193, null));
        if (insert > ((long) 0)) {
            emitter.onSuccess(Long.valueOf(insert));
            return;
        }
        emitter.onError(new IllegalArgumentException("Insert into database failed"));
        CalendarProvider.instance.deleteEvent(this.outer.activity, eventId);
    }
}
