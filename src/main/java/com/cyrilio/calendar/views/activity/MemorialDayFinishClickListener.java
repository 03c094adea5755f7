/*
 * Finishes UpdateMemorialDayActivity on click; nothing here writes the memory back, so unsaved
 * edits are dropped.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class MemorialDayFinishClickListener implements View.OnClickListener {
    private final UpdateMemorialDayActivity activity;

    MemorialDayFinishClickListener(UpdateMemorialDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
    }
}
