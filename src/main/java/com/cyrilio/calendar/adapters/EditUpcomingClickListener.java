/*
 * Opens UpdateUpcomingActivity for the clicked upcoming item, then closes that row's swipe menu.
 */
package com.cyrilio.calendar.adapters;

import android.view.View;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.database.CalendarUpcoming;
import com.cyrilio.calendar.views.activity.UpdateUpcomingActivity;
import com.cyrilio.calendar.views.widgets.SwipeMenuLayout;

final class EditUpcomingClickListener implements View.OnClickListener {

    final UpcomingAdapter adapter;

    final CalendarUpcoming item;

    final View itemView;

    EditUpcomingClickListener(UpcomingAdapter adapter, CalendarUpcoming item, View itemView) {
        this.adapter = adapter;
        this.item = item;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View it) {
        // The menu closes after the start call, so the row is back in its closed state when the
        // user returns; itemView must contain a SwipeMenuLayout with id upcoming_swipe, or the
        // cast fails.
        UpdateUpcomingActivity.Companion.start(UpcomingAdapter.contextOf(this.adapter), this.item);
        ((SwipeMenuLayout) this.itemView.findViewById(R.id.upcoming_swipe)).closeMenu();
    }
}
