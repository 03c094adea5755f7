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
        // Calls j() before e(). The cancel button calls only e().
        CreateUpcomingFragment.timePickerOf(this.binder.fragment).j();
        CreateUpcomingFragment.timePickerOf(this.binder.fragment).e();
    }
}
