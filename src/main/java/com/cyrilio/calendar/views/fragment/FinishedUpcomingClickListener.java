/*
 * Click handler that asks the held SubUpcomingFragment to navigate to
 * FinishedUpcomingListActivity, whichever view fired the click.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.cyrilio.calendar.views.activity.FinishedUpcomingListActivity;

final class FinishedUpcomingClickListener implements View.OnClickListener {
    final SubUpcomingFragment fragment;

    FinishedUpcomingClickListener(SubUpcomingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.navigateTo(FinishedUpcomingListActivity.class);
    }
}
