/*
 * Starts the create-schedule flow from the birthday list, passing the launcher the fragment's
 * context and its child fragment manager.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.cyrilio.calendar.util.ScheduleLauncher;

final class AddBirthdayClickListener implements View.OnClickListener {

    final SubBirthdayFragment fragment;


    AddBirthdayClickListener(SubBirthdayFragment subBirthdayFragment) {
        super();
        this.fragment = subBirthdayFragment;
    }


    @Override
    public final void onClick(View view) {
        ScheduleLauncher scheduleLauncher = ScheduleLauncher.INSTANCE;
        Context context = fragment.requireContext();
        FragmentManager fm = fragment.getChildFragmentManager();
        // Uses the static $default helper with 2 as the third argument and zeros in the three date
        // slots, and reads no selected date. requireContext throws IllegalStateException if the
        // fragment is detached.
        ScheduleLauncher.openCreateSchedule$default(scheduleLauncher, context, fm, 2, 0, 0, 0, 56, null);
    }
}
