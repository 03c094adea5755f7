package com.cyrilio.calendar.views.fragment;

import android.view.View;

/**
 * 取消时间选择
 */
final class UpcomingCancelClickListener implements View.OnClickListener {

    final UpcomingViewBinder binder;

    UpcomingCancelClickListener(UpcomingViewBinder upcomingViewBinder) {
        this.binder = upcomingViewBinder;
    }

    @Override
    public final void onClick(View view) {
        // Calls only dismiss(), without the returnData() call that the ensure button makes first.
        CreateUpcomingFragment.timePickerOf(this.binder.fragment).dismiss();
    }
}
