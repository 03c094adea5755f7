/*
 * Opens schedule creation from the reminders screen. It passes the activity as context, its
 * support fragment manager, and the index of the view pager's current page.
 */
package com.cyrilio.calendar.views.activity;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.ScheduleLauncher;
import com.cyrilio.calendar.views.widgets.NonSenseViewPager;

final class RemindsAddClickListener implements View.OnClickListener {
    final RemindsActivity activity;

    RemindsAddClickListener(RemindsActivity remindsActivity) {
        this.activity = remindsActivity;
    }

    @Override
    public final void onClick(View view) {
        ScheduleLauncher scheduleLauncher = ScheduleLauncher.INSTANCE;
        Context context = this.activity;
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        // getCurrentItem is read at click time, so the index matches whichever page is showing;
        // the first page passes 0.
        NonSenseViewPager nonSenseViewPager = (NonSenseViewPager) this.activity.findView(R.id.reminds_vp);
        // The last three arguments keep their defaults.
        ScheduleLauncher.openCreateSchedule$default(scheduleLauncher, context, supportFragmentManager, nonSenseViewPager.getCurrentItem(), 0, 0, 0, 56, null);
    }
}
