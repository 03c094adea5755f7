/*
 * Opens the create-schedule screen from FestivalFragment when its view is clicked. It passes the
 * fragment's context and child fragment manager to ScheduleLauncher with zeros for the remaining
 * arguments, and sends no festival date.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.cyrilio.calendar.util.ScheduleLauncher;

/**
 * 打开创建页面的回调
 */
final class FestivalDatePickListener implements View.OnClickListener {

    final FestivalFragment fragment;

    FestivalDatePickListener(FestivalFragment festivalFragment) {
        this.fragment = festivalFragment;
    }

    @Override
    public final void onClick(View view) {
        ScheduleLauncher scheduleLauncher = ScheduleLauncher.INSTANCE;
        Context requireContext = this.fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) requireContext, "requireContext()");
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
        // Year, month and day are left as zero here, where FestivalChildClickListener passes a
        // festival's date in the same positions.
        ScheduleLauncher.openCreateSchedule$default(scheduleLauncher, requireContext, childFragmentManager, 0, 0, 0, 0, 60, null);
    }
}
