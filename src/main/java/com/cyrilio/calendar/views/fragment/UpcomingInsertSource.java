/*
 * Single source that creates an upcoming item in two stores: first a calendar event through
 * CalendarProvider, then a CalendarUpcoming row linked to that event's id. A positive row id is
 * emitted as success. Otherwise the error is emitted and the calendar event is deleted again, so
 * no event is left without a matching row.
 */
package com.cyrilio.calendar.views.fragment;

import android.support.v4.app.FragmentActivity;

import com.cyrilio.calendar.database.CalendarUpcoming;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.cyrilio.calendar.util.CalendarProvider;

import java.util.ArrayList;

final class UpcomingInsertSource<T> implements io.reactivex.SingleOnSubscribe<Long> {
    final UpcomingEditorActionListener listener;
    final String content;

    UpcomingInsertSource(UpcomingEditorActionListener listener, String content) {
        this.listener = listener;
        this.content = content;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Long> e) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
        CalendarProvider calendarProvider = CalendarProvider.instance;
        FragmentActivity activity = listener.fragment.getActivity();
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        long eventId = calendarProvider.insertEvent(activity, content, "", -1L, "", new ArrayList(), false, "");
        // 249 is binary 11111001, the default-argument mask. Only the second and third arguments,
        // eventId and content, are used as given, and the other parameters take their declared
        // defaults.
        long id = DatabaseProvider.INSTANCE.getUpcomingDao().insert(new CalendarUpcoming(0, eventId, content, false, false, 0, false, 0, 249, null));
        // Only an id above 0 counts as stored; 0 or a negative value takes the failure path.
        if (id > 0) {
            e.onSuccess(id);
        } else {
            e.onError((Throwable)new IllegalArgumentException("insert into database failed"));
            // roll back the calendar event created above
            CalendarProvider calendarProvider2 = CalendarProvider.instance;
            FragmentActivity activity2 = listener.fragment.getActivity();
            if (activity2 == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            calendarProvider2.deleteEvent(activity2, eventId);
        }
    }
}
