/*
 * Zero-argument Kotlin function object whose invoke returns the reminder list adapter from
 * SubRemindFragment.createAdapterFor for the held fragment. getAdapter returns it typed as
 * BaseRecyclerAdapter<CalendarReminder>.
 */
package com.cyrilio.calendar.views.fragment;

import com.cyrilio.calendar.database.CalendarReminder;
import com.dallaza.base.android.kotlin.baseadapters.BaseRecyclerAdapter;

final class ReminderAdapterProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final SubRemindFragment fragment;

    ReminderAdapterProvider(SubRemindFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return getAdapter();
    }

    public final BaseRecyclerAdapter<CalendarReminder> getAdapter() {
        return SubRemindFragment.createAdapterFor(fragment);
    }
}
