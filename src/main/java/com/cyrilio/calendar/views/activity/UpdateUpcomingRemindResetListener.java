/*
 * Clears the reminder on the upcoming editor. The remind time label goes back to its hint string,
 * and the activity's remind time becomes -1L.
 */
package com.cyrilio.calendar.views.activity;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.calendar.R;

final class UpdateUpcomingRemindResetListener implements View.OnClickListener {
    final UpdateUpcomingActivity activity;

    UpdateUpcomingRemindResetListener(UpdateUpcomingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TextView remindTimeView = (TextView) activity.findCachedView(R.id.update_upcoming_remind_time);
        remindTimeView.setText(activity.getResources().getString(R.string.update_upcoming_remind_time_hint));
        // The save listener later copies this value onto the upcoming as its remind time.
        UpdateUpcomingActivity.setRemindTime(activity, -1L);
    }
}
