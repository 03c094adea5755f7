package com.cyrilio.calendar.views.activity;

import android.view.View;

/**
 * Back button on the reminders screen; closes it.
 */
final class RemindsBackClickListener implements View.OnClickListener {
    final RemindsActivity activity;

    RemindsBackClickListener(RemindsActivity remindsActivity) {
        this.activity = remindsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
