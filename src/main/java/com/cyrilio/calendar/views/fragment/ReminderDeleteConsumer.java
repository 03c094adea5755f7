package com.cyrilio.calendar.views.fragment;

import android.support.v4.app.FragmentActivity;

import com.cyrilio.calendar.util.CalendarProvider;
import com.dallaza.base.android.kotlin.util.ToastUtils;

/**
 * Removes the matching calendar event and shows a toast for the delete count.
 */
final class ReminderDeleteConsumer<T> implements a.a.d.f<Integer> {
    final ReminderDeleteAction action;

    ReminderDeleteConsumer(ReminderDeleteAction action) {
        this.action = action;
    }

    @Override
    public final void a(Integer it) {
        // The calendar event is handled only when the count passes this check against 0. The
        // calendar copy is therefore never touched before the database delete has run.
        if (b.f.b.j.a(it.intValue(), 0) > 0) {
            FragmentActivity activity = this.action.holder.getActivity();
            if (activity == null) {
                b.f.b.j.a();
            }
            CalendarProvider.instance.deleteEvent(activity, this.action.reminder.getEventId());
            // The activity is fetched again for the toast, so both steps depend on the fragment
            // still being attached.
            FragmentActivity toastActivity = this.action.holder.getActivity();
            if (toastActivity == null) {
                b.f.b.j.a();
            }
            ToastUtils.show(toastActivity, "删除成功", 0, 4, null);
        }
    }
}
