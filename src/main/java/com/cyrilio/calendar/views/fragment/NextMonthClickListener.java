/*
 * Click handler that moves the fragment forward one day from the date stored in
 * CalendarPreferences. It reads the stored year, month and day, asks DateUtil for the following
 * day and reloads the fragment on that date. It then sets the switcher's in and out animations and
 * sets the fragment's expanded flag to true.
 */
package com.cyrilio.calendar.views.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextSwitcher;

import kotlin.jvm.internal.Intrinsics;

import com.cyrilio.calendar.R;
import com.cyrilio.calendar.util.CalendarPreferences;
import com.cyrilio.calendar.views.widgets.calendar.DateUtil;

import org.joda.time.DateTime;

final class NextMonthClickListener implements View.OnClickListener {
    final ChineseLunarFragment fragment;

    NextMonthClickListener(ChineseLunarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CalendarPreferences preferences = CalendarPreferences.INSTANCE;
        FragmentActivity activity = this.fragment.getActivity();

        // getActivity returns null once the fragment is detached, and the click then fails with a
        // NullPointerException before preferences are read.
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        int[] lunarDate = preferences.getLunarDate((Context)activity);
        // The result is a DateTime whose month is one-based, unlike the stored date.
        DateTime day = DateUtil.INSTANCE.getNextDay(lunarDate[0], lunarDate[1], lunarDate[2]);
        // getMonthOfYear() is lowered by one to match that zero-based month; for example, 3 is passed as 2.
        ChineseLunarFragment.loadDate(this.fragment, day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        TextSwitcher switcher = (TextSwitcher)this.fragment._$_findCachedViewById(R.id.switcher);
        activity = this.fragment.getActivity();

        if (activity == null) {
            Intrinsics.throwNpe();
        }

        // This in and out pair is the one ResetDateClickListener uses when the expanded flag is
        // false.
        switcher.setInAnimation((Context)activity, 2130771986);
        switcher = (TextSwitcher)this.fragment._$_findCachedViewById(R.id.switcher);
        activity = this.fragment.getActivity();

        if (activity == null) {
            Intrinsics.throwNpe();
        }

        switcher.setOutAnimation((Context)activity, 2130771985);
        // The flag goes to true here and to false in PreviousMonthClickListener;
        // ResetDateClickListener reads it to choose its animations.
        ChineseLunarFragment.setExpanded(this.fragment, true);
    }
}
