/*
 * Click handler that opens the schedule-creation flow through ScheduleLauncher, using the
 * fragment's context and child fragment manager.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.cyrilio.calendar.util.ScheduleLauncher;

final class ReminderAddClickListener implements View.OnClickListener {
    final SubRemindFragment fragment;

    ReminderAddClickListener(SubRemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ScheduleLauncher scheduleLauncher = ScheduleLauncher.INSTANCE;
        Context requireContext = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // 60 is binary 111100, the default-argument mask. All four numeric arguments are ignored
        // and take their declared defaults, so only the context and fragment manager are passed as
        // given.
        ScheduleLauncher.openCreateSchedule$default(scheduleLauncher, requireContext, childFragmentManager, 0, 0, 0, 0, 60, null);
    }
}
