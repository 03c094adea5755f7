/*
 * Saves a birthday when it is subscribed, which happens on the io scheduler that
 * SaveScheduleClickListener picks. It first inserts a system calendar event, then inserts a local
 * birthday row that stores the new event id. On success it emits the row id. If the row insert
 * fails, it emits an error and deletes the event it just created, so the calendar is not left
 * holding an event with no matching row.
 */
package com.cyrilio.calendar.views.activity;

import com.cyrilio.calendar.entity.BirthdayCallback;
import com.cyrilio.calendar.database.CalendarBirthday;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.util.CalendarProvider;

final class BirthdayInsertSubscriber<T> implements io.reactivex.SingleOnSubscribe<Long> {
    final BirthdayCallback callback;
    final SaveScheduleClickListener outer;
    /**
     * Holds the Joda DateTime of the next birthday occurrence. SaveScheduleClickListener sets it,
     * including any one-year shift, before this subscriber is built.
     */
    final kotlin.jvm.internal.Ref.ObjectRef startDateRef;

    BirthdayInsertSubscriber(SaveScheduleClickListener saveScheduleClickListener, BirthdayCallback birthdayCallback, kotlin.jvm.internal.Ref.ObjectRef startRef) {
        this.outer = saveScheduleClickListener;
        this.callback = birthdayCallback;
        this.startDateRef = startRef;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Long> emitter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(emitter, "e");
        // The title is the name plus a fixed suffix. The gaps list holds a single 0. A yearly
        // RRULE is passed only when recurrence is requested; otherwise the rule is an empty
        // string.
        long eventId = CalendarProvider.instance.insertEvent(this.outer.activity, this.callback.getName() + "的生日", "", ((org.joda.time.DateTime) this.startDateRef.element).getMillis(), "", kotlin.collections.CollectionsKt.arrayListOf(new Long[]{Long.valueOf(0L)}), this.callback.getNeedRemind(), this.callback.getNeedRecurrence() ? "FREQ=YEARLY;INTERVAL=1" : "");
        Object companion = CalendarBirthday.COMPANION;
        long insert = DatabaseProvider.INSTANCE.getBirthdayDao().insert(new CalendarBirthday(0, eventId, this.callback.getName(), this.callback.getBirthday(), this.callback.getConstellation(), this.callback.getBirthAnimal(), this.callback.getRemindTime(), this.callback.getNeedRemind(), this.callback.getNeedRecurrence(), 1, null));
        // Only a positive row id counts as success; zero or a negative id takes the error path.
        if (insert > ((long) 0)) {
            emitter.onSuccess(Long.valueOf(insert));
            return;
        }
        emitter.onError(new IllegalArgumentException("Insert into database failed"));
        CalendarProvider.instance.deleteEvent(this.outer.activity, eventId);
    }
}
