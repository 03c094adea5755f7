/*
 * Flips the activity's recurrence flag on each tap and then calls refreshMemoryRecurrence. On save
 * the flag becomes needRecurrence, which selects the yearly rule for the calendar event.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class MemorialDayRepeatToggleClickListener implements View.OnClickListener {
    private final UpdateMemorialDayActivity activity;

    MemorialDayRepeatToggleClickListener(UpdateMemorialDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        UpdateMemorialDayActivity.setMemoryRecurrence(activity, !UpdateMemorialDayActivity.isMemoryRecurrence(activity));
        UpdateMemorialDayActivity.refreshMemoryRecurrence(activity);
    }
}
