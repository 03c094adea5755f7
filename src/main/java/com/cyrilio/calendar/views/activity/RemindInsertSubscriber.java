/*
 * Saves a reminder when it is subscribed. It inserts a calendar event built from the callback's
 * fields, then a local reminder row keyed by the new event id, with the remind gaps stored as one
 * comma-joined string. On success it emits the calendar event id rather than the row id. If the
 * row insert fails, it emits an error and deletes the event.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.entity.RemindCallback;
import com.cyrilio.calendar.database.CalendarReminder;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.util.CalendarProvider;

final class RemindInsertSubscriber<T> implements io.reactivex.SingleOnSubscribe<Long> {
    final RemindCallback callback;
    final SaveScheduleClickListener outer;

    RemindInsertSubscriber(SaveScheduleClickListener saveScheduleClickListener, RemindCallback remindCallback) {
        this.outer = saveScheduleClickListener;
        this.callback = remindCallback;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Long> emitter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(emitter, "em");
        // A blank title is replaced by a fixed placeholder for the calendar event only; the local
        // row below keeps the raw title.
        long insertEvent = CalendarProvider.instance.insertEvent(this.outer.activity, !kotlin.text.StringsKt.isBlank((CharSequence) this.callback.getTitle()) ? this.callback.getTitle() : "(提醒)", this.callback.getDescription(), this.callback.getStartTime(), this.callback.getLocation(), this.callback.getRemindGaps(), this.callback.getHasAlarm(), this.callback.getRRule());
        StringBuilder sb = new StringBuilder();
        for (Number number : this.callback.getRemindGaps()) {
            sb.append(number.longValue());
            sb.append(",");
        }
        Object companion = CalendarReminder.Companion;
        String title = this.callback.getTitle();
        String description = this.callback.getDescription();
        long startTime = this.callback.getStartTime();
        boolean hasAlarm = this.callback.getHasAlarm();
        // Drops the trailing comma. For example, gaps [0, 15] build "0,15," and then "0,15". At
        // least one gap is required: with an empty list the length is 0, so substring(0, -1)
        // throws.
        String substring = sb.substring(0, sb.length() - 1);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) substring, "timeBuffer.substring(0, timeBuffer.length - 1)");
        if (DatabaseProvider.INSTANCE.getDatabase().getReminderDao().insert(new CalendarReminder(0L, insertEvent, title, description, startTime, hasAlarm, substring, this.callback.getRRule(), this.callback.getLocation())) > ((long) 0)) {
            emitter.onSuccess(Long.valueOf(insertEvent));
            return;
        }
        emitter.onError(new IllegalArgumentException("Insert into database failed"));
        CalendarProvider.instance.deleteEvent(this.outer.activity, insertEvent);
    }
}
