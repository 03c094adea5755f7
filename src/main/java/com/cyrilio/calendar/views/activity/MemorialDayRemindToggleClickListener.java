/*
 * Flips the activity's remind flag on each tap and then calls refreshRemindMemory. On save,
 * MemorialDaySaveClickListener copies this flag into the memory's needAlarm.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class MemorialDayRemindToggleClickListener implements View.OnClickListener {
    private final UpdateMemorialDayActivity activity;

    MemorialDayRemindToggleClickListener(UpdateMemorialDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        UpdateMemorialDayActivity.setRemindMemory(activity, !UpdateMemorialDayActivity.isRemindMemory(activity));
        UpdateMemorialDayActivity.refreshRemindMemory(activity);
    }
}
