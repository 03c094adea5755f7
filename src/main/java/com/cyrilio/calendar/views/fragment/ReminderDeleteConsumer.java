/*
 * Main-thread follow-up to the reminder row delete. When the database reports at least one deleted
 * row, it removes the linked calendar event by the reminder's eventId and shows a confirmation
 * toast.
 */
package com.cyrilio.calendar.views.fragment;

import android.support.v4.app.FragmentActivity;

import com.cyrilio.calendar.util.CalendarProvider;
import com.dallaza.base.android.kotlin.util.ToastUtils;

final class ReminderDeleteConsumer<T> implements io.reactivex.functions.Consumer<Integer> {
    final ReminderDeleteAction action;

    ReminderDeleteConsumer(ReminderDeleteAction action) {
        this.action = action;
    }

    @Override
    public final void accept(Integer it) {
        // A count of 0 means no row matched. In that case the calendar event is left in place and
        // nothing is shown.
        if (kotlin.jvm.internal.Intrinsics.compare(it.intValue(), 0) > 0) {
            FragmentActivity activity = this.action.holder.getActivity();
            if (activity == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            CalendarProvider.instance.deleteEvent(activity, this.action.reminder.getEventId());
            FragmentActivity toastActivity = this.action.holder.getActivity();
            if (toastActivity == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            ToastUtils.show(toastActivity, "删除成功", 0, 4, null);
        }
    }
}
