/*
 * Click handler for a reminder row. It hands the fragment's activity and the row's
 * CalendarReminder to a new ReminderNavigator's launch, then closes the row's reminder_swipe menu.
 */
package com.cyrilio.calendar.views.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarReminder;
import com.cyrilio.calendar.views.activity.ReminderNavigator;
import com.cyrilio.calendar.views.widgets.SwipeMenuLayout;

final class ReminderDeleteClickListener implements View.OnClickListener {
    final SubRemindFragment holder;
    final CalendarReminder reminder;
    final View itemView;

    ReminderDeleteClickListener(SubRemindFragment holder, CalendarReminder reminder, View itemView) {
        this.holder = holder;
        this.reminder = reminder;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View it) {
        FragmentActivity activity = holder.getActivity();
        // A detached fragment throws NullPointerException here, before either the launch or the
        // menu close runs.
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        new ReminderNavigator(null).launch(activity, reminder);
        ((SwipeMenuLayout) itemView.findViewById(R.id.reminder_swipe)).closeMenu();
    }
}
