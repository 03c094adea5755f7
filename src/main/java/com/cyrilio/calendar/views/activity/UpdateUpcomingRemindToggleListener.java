/*
 * Flips the activity's important flag on each click, then calls refreshImportant so the screen
 * shows the new value. Two clicks restore the original state.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class UpdateUpcomingRemindToggleListener implements View.OnClickListener {
    final UpdateUpcomingActivity activity;

    UpdateUpcomingRemindToggleListener(UpdateUpcomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UpdateUpcomingActivity.setImportant(activity, !UpdateUpcomingActivity.isImportant(activity));
        UpdateUpcomingActivity.refreshImportant(activity);
    }
}
