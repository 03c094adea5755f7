package com.cyrilio.calendar.views.activity;

import android.view.View;

/**
 * Click handler that only calls dismiss() on the activity's picker; the clicked view is ignored.
 */
final class UpdateUpcomingHideListener implements View.OnClickListener {
    final UpcomingPickerSetup holder;

    UpdateUpcomingHideListener(UpcomingPickerSetup holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        UpdateUpcomingActivity.getPicker(holder.activity).dismiss();
    }
}
