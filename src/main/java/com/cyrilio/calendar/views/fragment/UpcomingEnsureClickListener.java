/*
 * Confirms the choice in CreateUpcomingFragment's time picker; UpcomingViewBinder wires it to the
 * ensure_pick button.
 */
package com.cyrilio.calendar.views.fragment;

import android.view.View;

/**
 * 确认时间选择
 */
final class UpcomingEnsureClickListener implements View.OnClickListener {

    final UpcomingViewBinder binder;

    UpcomingEnsureClickListener(UpcomingViewBinder upcomingViewBinder) {
        this.binder = upcomingViewBinder;
    }

    @Override
    public final void onClick(View view) {
        // Calls returnData() before dismiss(). The cancel button calls only dismiss().
        CreateUpcomingFragment.timePickerOf(this.binder.fragment).returnData();
        // Dismissing only after returnData lets the picker report the selection while it is still
        // open.
        CreateUpcomingFragment.timePickerOf(this.binder.fragment).dismiss();
    }
}
