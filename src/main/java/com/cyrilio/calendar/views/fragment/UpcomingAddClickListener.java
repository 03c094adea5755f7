/*
 * Click handler that opens the schedule-creation flow through ScheduleLauncher, using the
 * fragment's context and child fragment manager.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.cyrilio.calendar.util.ScheduleLauncher;

final class UpcomingAddClickListener implements View.OnClickListener {
    final SubUpcomingFragment fragment;

    UpcomingAddClickListener(SubUpcomingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ScheduleLauncher scheduleLauncher = ScheduleLauncher.INSTANCE;
        Context requireContext = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // 56 is binary 111000, the default-argument mask. The three zeros after 1 are ignored and
        // take their declared defaults, while 1 is passed as given.
        ScheduleLauncher.openCreateSchedule$default(scheduleLauncher, requireContext, childFragmentManager, 1, 0, 0, 0, 56, null);
    }
}
