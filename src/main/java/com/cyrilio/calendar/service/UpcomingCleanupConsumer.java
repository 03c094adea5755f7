/*
 * Checks the upcoming table snapshot against the parent's calendar event ids. Rows whose event is
 * gone are deleted by their own id, each row's status is logged, and Unit is emitted.
 */
package com.cyrilio.calendar.service;

import com.cyrilio.calendar.database.CalendarUpcoming;
import com.cyrilio.calendar.database.DatabaseProvider;
import com.dallaza.base.android.kotlin.util.AppLogger;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class UpcomingCleanupConsumer<T, R> implements Function {
    final MergeQueryFunction parent;

    UpcomingCleanupConsumer(MergeQueryFunction parent) {
        this.parent = parent;
    }

    @Override
    public Object apply(Object value) {
        this.deleteStaleUpcoming((List<CalendarUpcoming>) value);
        return Unit.INSTANCE;
    }

    public final void deleteStaleUpcoming(List<CalendarUpcoming> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        for (CalendarUpcoming it : t) {
            // The event id is what gets matched; the row id is used only for the delete.
            boolean contains = parent.calendarIds.contains(it.getEventId());
            if (!contains) {
                DatabaseProvider.INSTANCE
                        .getUpcomingDao().deleteById(it.getId());
            }

            AppLogger.log("Upcoming id = " + it.getEventId() + ' ' + (contains ? "in" : "not in") + " System Calendar");
        }

    }
}
