/*
 * Click listener that closes the upcoming editor by finishing UpdateUpcomingActivity without
 * running any save.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class UpdateUpcomingCloseListener implements View.OnClickListener {
    final UpdateUpcomingActivity activity;

    UpdateUpcomingCloseListener(UpdateUpcomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
