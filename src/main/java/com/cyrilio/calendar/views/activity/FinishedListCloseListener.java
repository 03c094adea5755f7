/*
 * Click handler that closes the FinishedUpcomingListActivity it holds by calling finish(),
 * whatever view was clicked.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;

final class FinishedListCloseListener implements View.OnClickListener {
    final FinishedUpcomingListActivity activity;

    FinishedListCloseListener(FinishedUpcomingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
