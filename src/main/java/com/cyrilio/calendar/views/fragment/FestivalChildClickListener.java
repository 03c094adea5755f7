/*
 * Opens the create-schedule screen for a festival tapped in FestivalFragment's expandable list.
 * The group and child positions index the fragment's stored festival list to find the
 * ChildFestival's date. Its year, month and day are passed to ScheduleLauncher along with the
 * fragment's context and child fragment manager.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ExpandableListView;

import com.cyrilio.calendar.entity.ChildFestival;
import com.cyrilio.calendar.entity.Festivals;
import com.cyrilio.calendar.util.ScheduleLauncher;

/**
 * 跳转到创建日程页面
 */
final class FestivalChildClickListener implements ExpandableListView.OnChildClickListener {

    final FestivalFragment fragment;

    FestivalChildClickListener(FestivalFragment festivalFragment) {
        this.fragment = festivalFragment;
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        // groupPosition selects the Festivals group and childPosition its child in the list the
        // fragment stores, so the list must match what the adapter shows for the indexes to stay
        // in range.
        org.joda.time.DateTime date = ((ChildFestival) ((Festivals) FestivalFragment.getFestivals(this.fragment).get(groupPosition)).getChildren().get(childPosition)).getDate();
        ScheduleLauncher scheduleLauncher = ScheduleLauncher.INSTANCE;
        Context requireContext = this.fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) requireContext, "requireContext()");
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
        // The month passed is getMonthOfYear() minus one, so an getMonthOfYear() of 10 is sent as 9.
        ScheduleLauncher.openCreateSchedule$default(scheduleLauncher, requireContext, childFragmentManager, 0, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth(), 4, null);
        // Returning false reports the click to ExpandableListView as not handled.
        return false;
    }
}
